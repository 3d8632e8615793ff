/*
 * Describes one product for display: text fields for title, subtitle, image link, price, unit,
 * description and remark, plus a code and an integer stock, all stored and read without
 * validation.
 */
package com.mirero.app.pointunion.model.entity;

public class Product{
    private String code;
    private String title;
    private String subtitle;
    private String imageUrl;
    /**
     * Kept as a string, so no arithmetic or number parsing happens here; the value stays in
     * whatever format it was set.
     */
    private String price;
    private String unit;
    private String description;
    /**
     * An int that is 0 until setStock is called; negative values are not rejected.
     */
    private int stock;
    private String remark;
    
    public String getTitle(){
        return title;
    }
    public void setTitle(String title){
        this.title = title;
    }
    public void setCode(String code){
        this.code = code;
    }
    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }
    public String getImageUrl(){
        return imageUrl;
    }
    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }
    public String getPrice(){
        return price;
    }
    public void setPrice(String price){
        this.price = price;
    }
    public String getUnit(){
        return unit;
    }
    public void setUnit(String unit){
        this.unit = unit;
    }
    public String getDescription(){
        return description;
    }
    public void setDescription(String description){
        this.description = description;
    }
    public int getStock(){
        return stock;
    }
    public void setStock(int stock){
        this.stock = stock;
    }
    public String getRemark(){
        return remark;
    }
    public void setRemark(String remark){
        this.remark = remark;
    }
}
