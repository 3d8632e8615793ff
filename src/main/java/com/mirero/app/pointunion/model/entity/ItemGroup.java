/*
 * Pairs a name and a count with a list of items.
 */
package com.mirero.app.pointunion.model.entity;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup{
    /**
     * Stored apart from items; setItems does not update it, so it can differ from the list's size.
     */
    private int count;
    private String name;
    /**
     * Starts as an empty list, and getItems hands back this same object, so callers adding to it
     * change the group.
     */
    private List items = new ArrayList();
    
    public int getCount(){
        return count;
    }
    public void setCount(int count){
        this.count = count;
    }
    public String getName(){
        return name;
    }
    public void setName(String name){
        this.name = name;
    }
    public List getItems(){
        return items;
    }
    public void setItems(List items){
        this.items = items;
    }
}
