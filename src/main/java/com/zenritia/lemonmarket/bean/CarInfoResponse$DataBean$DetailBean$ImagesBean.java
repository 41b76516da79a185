/*
 * Describes one car image with an id, a full ImagePath, a SmallPath and a SortColumn, and is
 * stored in the DetailBean's Images list.
 */
package com.zenritia.lemonmarket.bean;

public  class CarInfoResponse$DataBean$DetailBean$ImagesBean {

        private int CardImageId;
        private String ImagePath;
        private String SmallPath;
        /**
         * SortColumn is only stored: a list holding images with SortColumn 2 then 1 keeps that
         * order unless a caller sorts it.
         */
        private int SortColumn;

        public int getCardImageId() {
            return CardImageId;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public String getSmallPath() {
            return SmallPath;
        }

        public int getSortColumn() {
            return SortColumn;
        }

        public void setCardImageId(int CardImageId) {
            this.CardImageId = CardImageId;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }

        public void setSmallPath(String SmallPath) {
            this.SmallPath = SmallPath;
        }

        public void setSortColumn(int SortColumn) {
            this.SortColumn = SortColumn;
        }
    }
