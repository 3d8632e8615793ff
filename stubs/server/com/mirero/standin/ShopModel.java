package com.mirero.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state that the stand-in shop server holds, one plain class per kind of thing. Tests read these
 * through ShopServer's accessors. Points are whole points everywhere here; only the point account
 * reply (ShopApi) turns them into hundredths.
 */
public final class ShopModel {

    /** Every picture URL points at the stand-in server's own /img/ path. */
    static final String IMG = "http://mall.bonus.shop.example/img";

    private ShopModel() {
    }

    public static class Member {
        public String uid;
        public String mobile;
        public String password;
        public String cardNo;
        public int points;

        JSONObject toJson(String loginToken) throws JSONException {
            return new JSONObject().put("uid", uid).put("mobile", mobile).put("mobileCheckStatus", 1)
                    .put("cardNo", cardNo).put("point", points).put("avlPoint", points).put("ip", "")
                    .put("loginToken", loginToken).put("nickName", "wh_" + uid).put("birthday", 0)
                    .put("birthType", 0).put("memberGrade", 1);
        }
    }

    public static class Goods {
        public int id;
        public String name;
        public String shortName;
        public int points;
        public String marketPrice;
        public int stock;
        public int warningNum;
        /** "1" on sale, "6" off-shelf. */
        public String status;
        /** 1 physical, 2 phone recharge, 3 card. */
        public int deliverType;
        public int category;
        /** Epoch seconds. */
        public int onlineTime;
        public int sales;
        public String description;

        String pic() {
            return IMG + "/goods/" + id + ".png";
        }

        boolean onSale() {
            return !"6".equals(status);
        }

        /** The row of the goods lists. cat_name is the category id, which the app reads as int. */
        JSONObject toListJson() throws JSONException {
            return new JSONObject().put("goods_id", String.valueOf(id)).put("goods_name", name)
                    .put("goods_pic", pic()).put("sale_point", String.valueOf(points))
                    .put("market_price", marketPrice).put("short_name", shortName).put("cat_name", category);
        }

        JSONObject toDetailJson() throws JSONException {
            return new JSONObject().put("goods_id", String.valueOf(id)).put("goods_name", name)
                    .put("goods_pic", pic()).put("goods_type", 1).put("deliver_type", deliverType)
                    .put("vendor_name", "").put("brand_name", "").put("categroy_name", category)
                    .put("categroy_id", String.valueOf(category)).put("sale_point", String.valueOf(points))
                    .put("market_price", marketPrice).put("description", description).put("stock", stock)
                    .put("warning_num", warningNum).put("online_time", onlineTime).put("status", status)
                    .put("images_list", new JSONArray().put(new JSONObject().put("orig_path", pic())));
        }
    }

    public static class Address {
        public int id;
        public String uid;
        public int districtId;
        public String zipCode;
        public String address;
        public String name;
        public String mobile;
        public boolean isDefault;
        /** "Province  City  District", made from the area table when the address is saved. */
        public String fullName;

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("id", id).put("uid", Integer.parseInt(uid)).put("district_id", districtId)
                    .put("zip_code", zipCode).put("address", address).put("name", name).put("mobile", mobile)
                    .put("is_default", isDefault ? 1 : 0).put("full_name", fullName);
        }
    }

    /** One order holds one goods line; a cart order makes one order per goods. */
    public static class Order {
        static final String[] RECEIVE_TIMES = { "不限送货时间", "仅工作日送货", "仅节假日送货" };

        public int id;
        public String uid;
        public String userMobile;
        public int goodsId;
        public String goodsName;
        public String goodsPic;
        public int salePoint;
        public int count;
        public int deliverType;
        public int orderType = 1;
        public String createTime;
        public boolean paid;
        /** True while a physical order still has no address (PUT /api/order/# supplies it). */
        public boolean needsAddress;
        public String uName = "";
        public String uAddress = "";
        public String uMobile = "";
        public String uZipcode = "";
        public String card = "";
        public int receiveTime;
        public String receiveExplain = "";

        public int total() {
            return salePoint * count;
        }

        /** Unpaid 2 "待付款"; paid physical 4 "待发货"; paid recharge or card 8 "已完成". */
        int statusValue() {
            return !paid ? 2 : deliverType == 1 ? 4 : 8;
        }

        String statusText() {
            return !paid ? "待付款" : deliverType == 1 ? "待发货" : "已完成";
        }

        JSONObject toListJson() throws JSONException {
            return new JSONObject().put("id", String.valueOf(id)).put("sale_point", String.valueOf(salePoint))
                    .put("goods_num", count).put("status", statusText()).put("create_time", createTime)
                    .put("pay", !paid).put("goods_name", goodsName).put("goods_pic", goodsPic)
                    .put("order_status", statusValue()).put("goods_id", String.valueOf(goodsId))
                    .put("goods_deliver_type", String.valueOf(deliverType)).put("setadd", needsAddress)
                    .put("order_type", orderType);
        }

        JSONObject toDetailJson() throws JSONException {
            return new JSONObject().put("id", id).put("goods_name", goodsName).put("status", statusText())
                    .put("total", total()).put("u_mobile", uMobile).put("u_receive_explain", receiveExplain)
                    .put("expnum", "").put("recivetime", RECEIVE_TIMES[receiveTime])
                    .put("recivetime_id", String.valueOf(receiveTime)).put("goods_deliver_type", deliverType)
                    .put("u_card", card).put("order_status", statusValue()).put("expcmp", "")
                    .put("u_address", uAddress).put("user_mobile", userMobile).put("goods_id", goodsId)
                    .put("create_time", createTime).put("order_type", orderType).put("u_name", uName)
                    .put("u_zipcode", uZipcode);
        }
    }

    /** A line of the point account; amount in whole points. */
    public static class PointRecord {
        public String orderNo;
        public String time;
        public int amount;
        public boolean credit;
        public String remark;
        public String subject;

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("orderNo", orderNo).put("orderTime", time)
                    .put("pointAmount", String.valueOf(amount * 100)).put("remark", remark)
                    .put("accountDirection", credit ? "01" : "02").put("orderOutSubjectName", subject);
        }
    }
}
