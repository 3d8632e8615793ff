/*
 * Plain data holder for one contact address: seven string fields, each read and written through
 * its own getter and setter with no checks or formatting, so values keep whatever form the caller
 * stored.
 */
package com.mirero.app.pointunion.model.entity;

public class Address{
    /**
     * All fields start as null until set, and nothing here requires any of them, so readers should
     * expect null for any part never filled in.
     */
    private String nickname;
    private String street;
    private String city;
    private String province;
    private String zipCode;
    private String mobile;
    private String email;
    
    public String getNickname(){
        return nickname;
    }
    public void setNickname(String nickname){
        this.nickname = nickname;
    }
    public String getStreet(){
        return street;
    }
    public void setStreet(String street){
        this.street = street;
    }
    public String getCity(){
        return city;
    }
    public void setCity(String city){
        this.city = city;
    }
    public String getProvince(){
        return province;
    }
    public void setProvince(String province){
        this.province = province;
    }
    public String getZipCode(){
        return zipCode;
    }
    public void setZipCode(String zipCode){
        this.zipCode = zipCode;
    }
    public String getMobile(){
        return mobile;
    }
    public void setMobile(String mobile){
        this.mobile = mobile;
    }
    public String getEmail(){
        return email;
    }
    public void setEmail(String email){
        this.email = email;
    }
}
