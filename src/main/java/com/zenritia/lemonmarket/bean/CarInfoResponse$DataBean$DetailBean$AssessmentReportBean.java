/*
 * Groups an assessment report's text fields with a list of per-group AssessmentResultBean counts;
 * it is held by the DetailBean's AssessmentReport field and does no computation itself.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class CarInfoResponse$DataBean$DetailBean$AssessmentReportBean {

        private String AssessmentDivision;
        private String SupplementComment;
        /**
         * TotalAssementCount is stored separately and never derived: with groups counting 3 and 2
         * it stays whatever the setter set, not 5.
         */
        private int TotalAssementCount;
        private List<CarInfoResponse$DataBean$DetailBean$AssessmentReportBean$AssessmentResultBean> AssessmentResult;

        public String getAssessmentDivision() {
            return AssessmentDivision;
        }

        public String getSupplementComment() {
            return SupplementComment;
        }

        public int getTotalAssementCount() {
            return TotalAssementCount;
        }

        public List<CarInfoResponse$DataBean$DetailBean$AssessmentReportBean$AssessmentResultBean> getAssessmentResult() {
            return AssessmentResult;
        }

        public void setAssessmentDivision(String AssessmentDivision) {
            this.AssessmentDivision = AssessmentDivision;
        }

        public void setSupplementComment(String SupplementComment) {
            this.SupplementComment = SupplementComment;
        }

        public void setTotalAssementCount(int TotalAssementCount) {
            this.TotalAssementCount = TotalAssementCount;
        }

        /**
         * The list is kept by reference, so later changes to the caller's list show through
         * getAssessmentResult.
         */
        public void setAssessmentResult(List<CarInfoResponse$DataBean$DetailBean$AssessmentReportBean$AssessmentResultBean> AssessmentResult) {
            this.AssessmentResult = AssessmentResult;
        }

    }
