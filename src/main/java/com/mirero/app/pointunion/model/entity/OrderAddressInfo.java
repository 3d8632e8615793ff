package com.mirero.app.pointunion.model.entity;

import java.io.Serializable;

/**
 * One delivery address as AddressListRequest reads it; the names follow the server's keys.
 * Serializable because the edit screen receives it as an intent extra.
 */
public class OrderAddressInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private int uid;
    private int district_id;
    private String zip_code;
    private String address;
    private String name;
    private String mobile;
    /**
     * 1 marks the member's default address.
     */
    private int is_default;
    /**
     * The region's full name (province, city, district); address holds the street part.
     */
    private String full_name;

    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id = id;
    }
    public int getUid(){
        return uid;
    }
    public void setUid(int uid){
        this.uid = uid;
    }
    public int getDistrict_id(){
        return district_id;
    }
    public void setDistrict_id(int district_id){
        this.district_id = district_id;
    }
    public String getZip_code(){
        return zip_code;
    }
    public void setZip_code(String zip_code){
        this.zip_code = zip_code;
    }
    public String getAddress(){
        return address;
    }
    public void setAddress(String address){
        this.address = address;
    }
    public String getName(){
        return name;
    }
    public void setName(String name){
        this.name = name;
    }
    public String getMobile(){
        return mobile;
    }
    public void setMobile(String mobile){
        this.mobile = mobile;
    }
    public int getIs_default(){
        return is_default;
    }
    public void setIs_default(int is_default){
        this.is_default = is_default;
    }
    public String getFull_name(){
        return full_name;
    }
    public void setFull_name(String full_name){
        this.full_name = full_name;
    }
}
