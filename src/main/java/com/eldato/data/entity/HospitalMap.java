/*
 * Holds one floor entry decoded by Gson: a numeric id, a name, an image address and office text.
 * Each field is mapped from an underscore-prefixed key.
 */
package com.eldato.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName: HospitalMap
 * @Description: 医院分层图
 */
public class HospitalMap {
    /**
     * Gson fills floorId from the key _buildingid. A JSON key spelled floorId would be ignored,
     * and the value would stay 0.
     */
    @SerializedName("_buildingid")
    private int floorId;
    @SerializedName("_floorname")
    private String floorName;
    @SerializedName("_floorimage")
    private String mapUrl;
    @SerializedName("_flooroffice")
    private String floorService;

    public int getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getFloorService() {
        return floorService;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFloorService(String floorService) {
        this.floorService = floorService;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }
}
