package com.mirero.app.pointunion.model.entity;

import java.util.List;

/**
 * A member's points account as PointRecordRequest reads it. The server gives the amounts in
 * hundredths of a point; the String getters return them as whole numbers in that unit, the form
 * MoneyUtils.centsToYuan accepts. The screens read the same values under two sets of names
 * (…Score on the member center, …Point on the points detail).
 */
public class AccountInfo{
    private double balance;
    private double availAmount;
    private double frozenAmount;
    /**
     * Stays null when the response had no "list".
     */
    private List<UserInfo> records;

    public void setBalance(double balance){
        this.balance = balance;
    }
    public void setAvailAmount(double availAmount){
        this.availAmount = availAmount;
    }
    public void setFrozenAmount(double frozenAmount){
        this.frozenAmount = frozenAmount;
    }
    public void setRecords(List<UserInfo> records){
        this.records = records;
    }

    /**
     * The balance in points (hundredths divided out), the same figure the member center shows
     * as its total.
     */
    public double getPoints(){
        return balance / 100;
    }

    public String getTotalPoint(){
        return Long.toString(Math.round(balance));
    }
    public String getAvailablePoint(){
        return Long.toString(Math.round(availAmount));
    }
    public String getFrozenPoint(){
        return Long.toString(Math.round(frozenAmount));
    }
    public List<UserInfo> getPointList(){
        return records;
    }

    public String getTotalScore(){
        return getTotalPoint();
    }
    public String getAvailableScore(){
        return getAvailablePoint();
    }
    public String getFrozenScore(){
        return getFrozenPoint();
    }
}
