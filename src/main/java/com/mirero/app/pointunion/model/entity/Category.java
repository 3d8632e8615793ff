/*
 * Holds a category as an integer code with a name and a label, exposed through plain getters and
 * setters.
 */
package com.mirero.app.pointunion.model.entity;

public class Category{
    /**
     * Defaults to 0 until setCode is called.
     */
    private int code;
    private String name;
    private String label;
    
    public int getCode(){
        return code;
    }
    public void setCode(int code){
        this.code = code;
    }
    public String getName(){
        return name;
    }
    public void setName(String name){
        this.name = name;
    }
    public String getLabel(){
        return label;
    }
    public void setLabel(String label){
        this.label = label;
    }
}
