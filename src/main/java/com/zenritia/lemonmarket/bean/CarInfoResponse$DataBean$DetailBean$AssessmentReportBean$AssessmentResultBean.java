/*
 * Holds one assessment group: its name and an int count, read and written through plain accessors
 * with no checks.
 */
package com.zenritia.lemonmarket.bean;

public class CarInfoResponse$DataBean$DetailBean$AssessmentReportBean$AssessmentResultBean {

            private String GroupName;
            /**
             * TotalCount defaults to 0 and accepts negative values unchanged.
             */
            private int TotalCount;

            public String getGroupName() {
                return GroupName;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setGroupName(String GroupName) {
                this.GroupName = GroupName;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }
        }
