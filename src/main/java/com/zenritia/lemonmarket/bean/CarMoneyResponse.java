/*
 * Holds a response made of a header and a data part, where the data carries a list of schemes,
 * each with its own lists of first-pay percent options and period options, and every level is
 * flagged selectable or not. Setters store exactly what they get and getters hand back the same
 * references, so a list taken from getList or getPeriodSelectOptions and changed by the caller
 * changes this object too. Nothing is computed or checked between levels, and header and data are
 * separate, each staying null until its setter runs.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;
import org.senydevpkg.net.response.ApiResponse;

public class CarMoneyResponse implements ApiResponse {

    /**
     * Stays null until setData is called, so a caller reading getData().getList() must check both
     * steps for null.
     */
    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    /**
     * total and list are stored side by side with no link; total is not derived from list.size(),
     * so a total of 5 next to a list of 2 entries is kept exactly as given.
     */
    public static class DataBean {

        private List<ListBean> list;
        private int total;
        /**
         * Reads false both when set to false and when never set, so an absent value and a false
         * one look the same here.
         */
        private boolean result;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public boolean isResult() {
            return result;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        /**
         * One scheme whose two option lists are independent, so a scheme can hold three first-pay
         * options and no period options; the scheme's own IsSelectable does not change the flags
         * of its options.
         */
        public static class ListBean {

            private int SchemeId;
            private String SchemeName;
            private int SchemeType;
            private boolean IsSelectable;
            private List<FirstPayPercentSelectOptionsBean> FirstPayPercentSelectOptions;
            private List<PeriodSelectOptionsBean> PeriodSelectOptions;

            public int getSchemeId() {
                return SchemeId;
            }

            public String getSchemeName() {
                return SchemeName;
            }

            public int getSchemeType() {
                return SchemeType;
            }

            /**
             * The getter name keeps the field's own prefix, giving isIsSelectable, and callers
             * must use this exact name.
             */
            public boolean isIsSelectable() {
                return IsSelectable;
            }

            public List<FirstPayPercentSelectOptionsBean> getFirstPayPercentSelectOptions() {
                return FirstPayPercentSelectOptions;
            }

            public List<PeriodSelectOptionsBean> getPeriodSelectOptions() {
                return PeriodSelectOptions;
            }

            public void setSchemeId(int SchemeId) {
                this.SchemeId = SchemeId;
            }

            public void setSchemeName(String SchemeName) {
                this.SchemeName = SchemeName;
            }

            public void setSchemeType(int SchemeType) {
                this.SchemeType = SchemeType;
            }

            public void setIsSelectable(boolean IsSelectable) {
                this.IsSelectable = IsSelectable;
            }

            public void setFirstPayPercentSelectOptions(List<FirstPayPercentSelectOptionsBean> FirstPayPercentSelectOptions) {
                this.FirstPayPercentSelectOptions = FirstPayPercentSelectOptions;
            }

            public void setPeriodSelectOptions(List<PeriodSelectOptionsBean> PeriodSelectOptions) {
                this.PeriodSelectOptions = PeriodSelectOptions;
            }

            /**
             * Pairs a first-pay percent with its own selectable flag; the int is stored with no
             * range check, so 0, negative or over-100 values are kept as set.
             */
            public static class FirstPayPercentSelectOptionsBean {

                private int FirstPayPercent;
                private boolean IsSelectable;

                public int getFirstPayPercent() {
                    return FirstPayPercent;
                }

                public boolean isIsSelectable() {
                    return IsSelectable;
                }

                public void setFirstPayPercent(int FirstPayPercent) {
                    this.FirstPayPercent = FirstPayPercent;
                }

                public void setIsSelectable(boolean IsSelectable) {
                    this.IsSelectable = IsSelectable;
                }
            }

            /**
             * Pairs a period with a selectable flag; the period is a bare int with no unit or
             * range enforced here.
             */
            public static class PeriodSelectOptionsBean {

                private int Period;
                private boolean IsSelectable;

                public int getPeriod() {
                    return Period;
                }

                public boolean isIsSelectable() {
                    return IsSelectable;
                }

                public void setPeriod(int Period) {
                    this.Period = Period;
                }

                public void setIsSelectable(boolean IsSelectable) {
                    this.IsSelectable = IsSelectable;
                }
            }
        }
    }

    /**
     * A separate nested type from the HeaderBean of the other response classes, so a header cannot
     * be passed between them even where fields match.
     */
    public static class HeaderBean {

        private int code;
        private int t;
        /**
         * message and accessToken are typed Object here, unlike the String message in several
         * sibling headers, so callers must check the runtime type before casting.
         */
        private Object message;
        private Object accessToken;

        public int getCode() {
            return code;
        }

        public int getT() {
            return t;
        }

        public Object getMessage() {
            return message;
        }

        public Object getAccessToken() {
            return accessToken;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setT(int t) {
            this.t = t;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }
    }
}
