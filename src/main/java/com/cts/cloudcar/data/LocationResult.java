package com.cts.cloudcar.data;

import com.cts.cloudcar.model.LocationModel;

import java.util.List;
import java.util.Map;

/**
 * City list (getLocations2); data[0] holds the hot cities and the cities by letter.
 */
public class LocationResult {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<LocationModel> hotArea;
        /**
         * Cities by first letter, in the order of the reply.
         */
        private Map<String, List<LocationModel>> area;

        public List<LocationModel> getHotArea() {
            return hotArea;
        }

        public void setHotArea(List<LocationModel> hotArea) {
            this.hotArea = hotArea;
        }

        public Map<String, List<LocationModel>> getArea() {
            return area;
        }

        public void setArea(Map<String, List<LocationModel>> area) {
            this.area = area;
        }
    }
}
