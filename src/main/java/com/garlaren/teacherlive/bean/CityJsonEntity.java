/*
 * Models a nested region list. The top level holds DataBean nodes, and each node can hold its own
 * list of DataBean children under regions, so the structure is a tree of arbitrary depth.
 */
package com.garlaren.teacherlive.bean;

import java.util.List;

public class CityJsonEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String REGION_ID;
        private String AREANAME;
        private String PARENTID;
        private String SHORTNAME;
        /**
         * A leaf carries a null or empty list, so code that walks the tree must handle both.
         * Nothing here ties PARENTID to the enclosing node.
         */
        private List<DataBean> regions;

        public String getREGION_ID() {
            return REGION_ID;
        }

        public void setREGION_ID(String REGION_ID) {
            this.REGION_ID = REGION_ID;
        }

        public String getAREANAME() {
            return AREANAME;
        }

        public void setAREANAME(String AREANAME) {
            this.AREANAME = AREANAME;
        }

        public String getPARENTID() {
            return PARENTID;
        }

        public void setPARENTID(String PARENTID) {
            this.PARENTID = PARENTID;
        }

        public String getSHORTNAME() {
            return SHORTNAME;
        }

        public void setSHORTNAME(String SHORTNAME) {
            this.SHORTNAME = SHORTNAME;
        }

        public List<DataBean> getRegions() {
            return regions;
        }

        public void setRegions(List<DataBean> regions) {
            this.regions = regions;
        }
    }
}
