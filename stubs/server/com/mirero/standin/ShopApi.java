/*
 * Answers a shop's member, sign-in, points, address, area, cart, order, payment and goods calls
 * from state held only in memory, built once from a JSON seed, so a restart goes back to the seed.
 * call turns the path into a route key, replacing each all-digit segment with "#" and keeping the
 * last such segment as the id, and answer dispatches on that key. A Fail becomes a reply carrying
 * its code and the route's empty data shape. Any other exception is rethrown wrapped with the
 * route.
 */
package com.mirero.standin;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mirero.standin.ShopModel.Address;
import com.mirero.standin.ShopModel.Goods;
import com.mirero.standin.ShopModel.Member;
import com.mirero.standin.ShopModel.Order;
import com.mirero.standin.ShopModel.PointRecord;

/**
 * The shop's API calls over the in-memory state. ShopServer hands each call
 * in as method, path and parameters, one at a time, and sends back the envelope this returns.
 */
final class ShopApi {

    /** A refused call: its code and message go out with the data shape that the app's parser needs. */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int REFUSED = 1;
    static final int PAY_REFUSED = 4004;
    static final int SESSION_EXPIRED = 12001;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Map<Integer, Integer>> carts = new HashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, List<PointRecord>> records = new HashMap<>();
    final Map<String, Set<LocalDate>> signDays = new HashMap<>();
    int appVersion = 1;
    String updateType = "0";

    private final JSONArray categories;
    private final JSONArray hotWords;
    private final JSONArray ads;
    /** Child category id to its group id. */
    private final Map<Integer, Integer> groupOf = new HashMap<>();
    private final Map<Integer, Integer> areaParent = new LinkedHashMap<>();
    private final Map<Integer, String> areaName = new HashMap<>();
    /** Issued login token to uid. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Random random = new Random();
    private int nextUid;
    private int nextAddressId = 1;
    private int nextOrderId = 1;

    ShopApi(JSONObject seed) throws Exception {
        JSONObject m = seed.getJSONObject("member");
        Member member = new Member();
        member.uid = m.getString("uid");
        member.mobile = m.getString("mobile");
        member.password = m.getString("password");
        member.cardNo = m.getString("cardNo");
        member.points = m.getInt("points");
        members.put(member.uid, member);
        nextUid = Integer.parseInt(member.uid) + 1;

        categories = seed.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject group = categories.getJSONObject(i);
            JSONArray children = group.getJSONArray("list");
            for (int j = 0; j < children.length(); j++) {
                groupOf.put(children.getJSONObject(j).getInt("id"), group.getInt("id"));
            }
        }
        hotWords = seed.getJSONArray("hotWords");
        ads = seed.getJSONArray("ads");

        // Each goods row holds the fields named in goodsFields, in that order.
        JSONArray fields = seed.getJSONArray("goodsFields");
        JSONArray rows = seed.getJSONArray("goods");
        for (int i = 0; i < rows.length(); i++) {
            JSONArray row = rows.getJSONArray(i);
            Goods g = new Goods();
            for (int f = 0; f < fields.length(); f++) {
                Field field = Goods.class.getField(fields.getString(f));
                field.set(g, field.getType() == int.class ? (Object) row.getInt(f) : row.getString(f));
            }
            g.description = "<p>" + g.name + "</p><p>积分兑换，包邮到家。</p>";
            goods.put(g.id, g);
        }

        JSONArray areas = seed.getJSONArray("areas");
        for (int i = 0; i < areas.length(); i++) {
            JSONArray area = areas.getJSONArray(i);
            areaParent.put(area.getInt(0), area.getInt(1));
            areaName.put(area.getInt(0), area.getString(2));
        }
    }

    /** Answers one call. Ids in the path (all digits) match "#" in the route names below. */
    JSONObject call(String method, String path, Map<String, String> params, List<String> cookies) {
        StringBuilder routeBuilder = new StringBuilder(method).append(' ');
        String id = "";
        for (String segment : path.split("/")) {
            if (segment.matches("\\d+")) {
                id = segment;
                routeBuilder.append("/#");
            } else if (!segment.isEmpty()) {
                routeBuilder.append('/').append(segment);
            }
        }
        String route = routeBuilder.toString();
        JSONObject reply = new JSONObject();
        try {
            try {
                reply.put("code", 0).put("message", "ok").put("data", answer(route, id, params, cookies));
            } catch (Fail f) {
                reply.put("code", f.code).put("message", f.getMessage()).put("data", emptyData(route));
            }
        } catch (Exception e) {
            throw new RuntimeException(route, e);
        }
        return reply;
    }

    private Object answer(String route, String id, Map<String, String> params, List<String> cookies) throws Exception {
        return switch (route) {
            case "POST /ucenter/v2/loginTokens" -> login(params, cookies);
            case "DELETE /ucenter/v2/loginTokens" -> {
                signedIn(params, params.get("uid"));
                tokens.remove(params.get("loginToken"));
                yield new JSONObject();
            }
            case "POST /ucenter/v2/verifyCodes" -> {
                if (params.containsKey("loginToken")) {
                    signedIn(params, null);
                } else if (byMobile(params.get("mobile")) != null) {
                    throw new Fail(REFUSED, "该手机号已注册");
                }
                sendCode(params.get("mobile"));
                yield new JSONObject();
            }
            case "POST /ucenter/v2/users" -> register(params);
            case "GET /ucenter/v2/users/#" -> signedIn(params, id).toJson(params.get("loginToken"));
            case "PUT /ucenter/v2/users/#/passwords" -> {
                Member member = signedIn(params, id);
                if (!member.password.equals(params.get("oldPwd"))) {
                    throw new Fail(REFUSED, "原密码错误");
                }
                member.password = params.get("newPwd");
                yield new JSONObject();
            }
            case "GET /api/sign" -> {
                Set<LocalDate> days = days(member(params));
                yield new JSONObject().put("day_status", days.contains(LocalDate.now()) ? 1 : 0)
                        .put("mon_total", days.stream().filter(d -> YearMonth.from(d).equals(YearMonth.now())).count());
            }
            case "POST /api/sign" -> {
                if (!days(member(params)).add(LocalDate.now())) {
                    throw new Fail(REFUSED, "今天已经签到过了");
                }
                yield new JSONObject();
            }
            case "GET /api/point" -> pointAccount(member(params));
            case "GET /api/address" -> json(addressesOf(member(params).uid), Address::toJson);
            case "POST /api/address" -> saveAddress(member(params), null, params);
            case "PUT /api/address/#" -> saveAddress(member(params), id, params);
            case "DELETE /api/address/#" -> {
                Member member = member(params);
                addresses.remove(address(member, id));
                settleDefault(member.uid, null);
                yield new JSONObject();
            }
            case "GET /api/area" -> {
                JSONObject areas = new JSONObject();
                int parent = number(params.get("parent_id"), 0);
                for (Map.Entry<Integer, Integer> e : areaParent.entrySet()) {
                    if (e.getValue() == parent) {
                        areas.put(String.valueOf(e.getKey()), areaName.get(e.getKey()));
                    }
                }
                yield areas;
            }
            case "GET /api/category" -> "hotWord".equals(params.get("type")) ? hotWords : categories;
            case "GET /api/picbar" -> ads;
            case "GET /api/appupdate" -> new JSONObject().put("lastVersion", appVersion)
                    .put("discription", "版本 " + appVersion + "：修复已知问题。")
                    .put("updatePath", "http://bonus.shop.example/download/pointunion-" + appVersion + ".apk")
                    .put("updateType", updateType);
            case "GET /api/cart" -> cartJson(member(params));
            case "POST /api/cart", "PUT /api/cart/#", "DELETE /api/cart/#" -> {
                Map<Integer, Integer> cart = cart(member(params).uid);
                // POST adds to the quantities, PUT sets them, DELETE removes the goods.
                for (Map.Entry<Integer, Integer> line : goodsList(params).entrySet()) {
                    int goodsId = line.getKey();
                    int count = line.getValue() + (route.startsWith("POST") ? cart.getOrDefault(goodsId, 0) : 0);
                    if (route.startsWith("DELETE") || count <= 0) {
                        cart.remove(goodsId);
                    } else if (goods.containsKey(goodsId)) {
                        cart.put(goodsId, count);
                    }
                }
                yield new JSONObject();
            }
            case "POST /api/order" -> createOrders(member(params), params);
            case "GET /api/order" -> {
                String uid = member(params).uid;
                int type = number(params.get("order_type"), 0);
                List<Order> list = orders.stream().filter(o -> o.uid.equals(uid) && (type == 0 || o.orderType == type))
                        .sorted(Comparator.comparingInt((Order o) -> o.id).reversed()).collect(Collectors.toList());
                yield json(page(list, params), Order::toListJson);
            }
            case "GET /api/order/#" -> order(id).toDetailJson();
            case "PUT /api/order/#" -> {
                Member member = member(params);
                Order o = order(id);
                if (!o.uid.equals(member.uid)) {
                    throw new Fail(REFUSED, "订单不存在");
                }
                giveAddress(o, address(member, params.get("address_id")));
                o.receiveTime = Math.max(0, Math.min(2, number(params.get("deliver_time_type"), 0)));
                yield new JSONObject();
            }
            case "DELETE /api/order/#" -> {
                orders.remove(order(id));
                yield new JSONObject();
            }
            case "POST /api/pay" -> {
                Order o = order(params.get("order_id"));
                if (o.paid) {
                    throw new Fail(REFUSED, "订单已支付");
                }
                pay(members.get(o.uid), List.of(o), params.get("verifycode"));
                yield new JSONObject();
            }
            case "POST /api/paycode" -> {
                sendCode(params.get("mobile"));
                yield new JSONObject();
            }
            case "GET /api/appIndex" -> home();
            case "GET /api/AppGoods" -> findGoods(params);
            case "GET /api/AppGoods/#" -> {
                Goods g = goods.get(number(id, 0));
                if (g == null) {
                    throw new Fail(REFUSED, "商品不存在");
                }
                yield g.toDetailJson();
            }
            default -> throw new Fail(404, "no such call: " + route);
        };
    }

    /** What "data" holds on a refused call, for the parsers that read it without a check. */
    private static Object emptyData(String route) throws JSONException {
        return switch (route) {
            case "POST /ucenter/v2/loginTokens" -> new JSONObject().put("member", new JSONObject()).put("loginToken", "");
            case "GET /api/sign" -> new JSONObject().put("day_status", 0).put("mon_total", 0);
            case "GET /api/point" -> new JSONObject().put("accountInfo", new JSONObject().put("balance", 0)
                    .put("availAmount", 0).put("frozenAmount", 0)).put("list", new JSONArray());
            case "GET /api/address", "GET /api/cart", "GET /api/order" -> new JSONArray();
            case "POST /api/order" -> new JSONObject().put("pid", 0).put("theorderid", 0);
            case "GET /api/appIndex" -> new JSONObject().put("goods", new JSONArray()).put("category",
                    new JSONObject().put("business", new JSONArray()).put("list", new JSONArray()));
            case "GET /api/AppGoods" -> new JSONObject().put("list", new JSONArray()).put("total", 0);
            default -> new JSONObject();
        };
    }

    // --- members, tokens and SMS codes

    private JSONObject login(Map<String, String> params, List<String> cookies) throws Exception {
        Member member = byMobile(params.get("userName"));
        if (member == null || !member.password.equals(params.get("password"))) {
            throw new Fail(REFUSED, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, member.uid);
        cookies.add("UID=" + member.uid + "; Path=/");
        cookies.add("SESSIONID=" + token + "; Path=/");
        return new JSONObject().put("member", member.toJson(token)).put("loginToken", token);
    }

    private JSONObject register(Map<String, String> params) throws Fail {
        String mobile = params.get("mobile");
        if (byMobile(mobile) != null) {
            throw new Fail(REFUSED, "该手机号已注册");
        }
        checkCode(mobile, params.get("verifyCode"), REFUSED);
        smsCodes.remove(mobile);
        Member member = new Member();
        member.uid = String.valueOf(nextUid++);
        member.mobile = mobile;
        member.password = params.get("password");
        member.cardNo = String.format("62%011d", Integer.parseInt(member.uid));
        members.put(member.uid, member);
        return new JSONObject();
    }

    /** The member whose issued token the call carries; with a uid, the token must be that member's. */
    private Member signedIn(Map<String, String> params, String uid) throws Fail {
        String owner = tokens.get(params.get("loginToken"));
        if (owner == null || (uid != null && !uid.equals(owner))) {
            throw new Fail(SESSION_EXPIRED, "登录已过期，请重新登录");
        }
        return members.get(owner);
    }

    /** Bonus and mall calls are trusted on their uid parameter. */
    private Member member(Map<String, String> params) throws Fail {
        Member member = members.get(params.get("uid"));
        if (member == null) {
            throw new Fail(REFUSED, "请先登录");
        }
        return member;
    }

    Member byMobile(String mobile) {
        return members.values().stream().filter(member -> member.mobile.equals(mobile)).findFirst().orElse(null);
    }

    /**
     * A six-digit code is printed to standard output and kept in smsCodes for checkCode. No text
     * message is sent, as a real shop's SMS service would do.
     */
    private void sendCode(String mobile) throws Fail {
        if (mobile == null || mobile.isEmpty()) {
            throw new Fail(REFUSED, "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stand-in shop] SMS code for " + mobile + ": " + code);
    }

    private void checkCode(String mobile, String code, int failCode) throws Fail {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new Fail(failCode, "验证码错误");
        }
    }

    private Set<LocalDate> days(Member member) {
        return signDays.computeIfAbsent(member.uid, k -> new TreeSet<>());
    }

    private JSONObject pointAccount(Member member) throws JSONException {
        List<PointRecord> list = new ArrayList<>(records.getOrDefault(member.uid, List.of()));
        Collections.reverse(list);
        return new JSONObject().put("accountInfo", new JSONObject().put("balance", member.points * 100)
                .put("availAmount", member.points * 100).put("frozenAmount", 0)).put("list", json(list, PointRecord::toJson));
    }

    // --- addresses

    List<Address> addressesOf(String uid) {
        return addresses.stream().filter(a -> a.uid.equals(uid)).collect(Collectors.toList());
    }

    private Address address(Member member, String id) throws Fail {
        return addressesOf(member.uid).stream().filter(a -> String.valueOf(a.id).equals(id)).findFirst()
                .orElseThrow(() -> new Fail(REFUSED, "收货地址不存在"));
    }

    private JSONObject saveAddress(Member member, String id, Map<String, String> params) throws Fail {
        Address a = id == null ? new Address() : address(member, id);
        if (id == null) {
            a.id = nextAddressId++;
            a.uid = member.uid;
            addresses.add(a);
        }
        a.districtId = number(params.get("district_id"), 0);
        a.zipCode = params.getOrDefault("zip_code", "");
        a.address = params.getOrDefault("address", "");
        a.name = params.getOrDefault("name", "");
        a.mobile = params.getOrDefault("mobile", "");
        List<String> names = new ArrayList<>();
        for (Integer area = a.districtId; areaName.containsKey(area); area = areaParent.get(area)) {
            names.add(0, areaName.get(area));
        }
        a.fullName = String.join("  ", names);
        settleDefault(member.uid, "1".equals(params.get("is_default")) ? a : null);
        return new JSONObject();
    }

    /** Keeps exactly one default address per member: the chosen one, else the old one, else the first. */
    private void settleDefault(String uid, Address chosen) {
        List<Address> list = addressesOf(uid);
        if (chosen != null) {
            list.forEach(a -> a.isDefault = a == chosen);
        } else if (!list.isEmpty() && list.stream().noneMatch(a -> a.isDefault)) {
            list.get(0).isDefault = true;
        }
    }

    // --- cart, orders and payment

    Map<Integer, Integer> cart(String uid) {
        return carts.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private JSONArray cartJson(Member member) throws JSONException {
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, Integer> line : cart(member.uid).entrySet()) {
            Goods g = goods.get(line.getKey());
            list.put(new JSONObject().put("goods_id", String.valueOf(g.id)).put("goods_name", g.name)
                    .put("goods_count", String.valueOf(line.getValue())).put("sale_point", String.valueOf(g.points))
                    .put("goods_pic", g.pic()).put("goods_stock", String.valueOf(g.stock))
                    .put("warning_num", String.valueOf(g.warningNum)).put("goods_status", g.status));
        }
        return list;
    }

    /** The goods_list[id]=count parameters, in the order sent. */
    private static Map<Integer, Integer> goodsList(Map<String, String> params) {
        Map<Integer, Integer> lines = new LinkedHashMap<>();
        params.forEach((key, value) -> {
            if (key.startsWith("goods_list[") && key.endsWith("]")) {
                lines.put(number(key.substring(11, key.length() - 1), 0), number(value, 0));
            }
        });
        return lines;
    }

    private Order order(String id) throws Fail {
        return orders.stream().filter(o -> String.valueOf(o.id).equals(id)).findFirst()
                .orElseThrow(() -> new Fail(REFUSED, "订单不存在"));
    }

    /**
     * Makes one order per goods line. With a verify code the orders are paid at once (all or none);
     * without one they wait unpaid for /pay. Either way the goods leave the member's cart.
     */
    private JSONObject createOrders(Member member, Map<String, String> params) throws Exception {
        List<Order> made = new ArrayList<>();
        for (Map.Entry<Integer, Integer> line : goodsList(params).entrySet()) {
            Goods g = goods.get(line.getKey());
            if (g == null) {
                throw new Fail(REFUSED, "商品不存在");
            }
            if (line.getValue() <= 0) {
                continue;
            }
            Order o = new Order();
            o.id = nextOrderId + made.size();
            o.uid = member.uid;
            o.userMobile = params.getOrDefault("user_mobile", member.mobile);
            o.goodsId = g.id;
            o.goodsName = g.name;
            o.goodsPic = g.pic();
            o.salePoint = g.points;
            o.count = line.getValue();
            o.deliverType = number(params.get("send_type"), g.deliverType);
            o.createTime = LocalDateTime.now().format(TIME);
            o.receiveTime = Math.max(0, Math.min(2, number(params.get("u_receive_time"), 0)));
            o.receiveExplain = params.getOrDefault("u_receive_explain", "");
            if (o.deliverType == 1) {
                String addressId = params.get("address");
                giveAddress(o, addressesOf(member.uid).stream().filter(a -> String.valueOf(a.id).equals(addressId))
                        .findFirst().orElse(null));
            } else if (o.deliverType == 2) {
                o.uMobile = params.getOrDefault("mobile", "");
            } else {
                o.card = params.getOrDefault("card", "");
            }
            made.add(o);
        }
        if (made.isEmpty()) {
            throw new Fail(REFUSED, "请选择商品");
        }
        checkGoods(made);
        String code = params.get("verifycode");
        if (code != null && !code.isEmpty()) {
            pay(member, made, code);
        }
        nextOrderId += made.size();
        for (Order o : made) {
            orders.add(o);
            cart(member.uid).remove(o.goodsId);
        }
        return new JSONObject().put("pid", made.get(0).goodsId).put("theorderid", made.get(0).id);
    }

    private void checkGoods(List<Order> batch) throws Fail {
        for (Order o : batch) {
            Goods g = goods.get(o.goodsId);
            if (!g.onSale()) {
                throw new Fail(REFUSED, g.name + " 已下架");
            }
            if (g.stock < o.count) {
                throw new Fail(REFUSED, g.name + " 库存不足");
            }
        }
    }

    /** Pays the orders: takes the points and the stock, writes the point records, uses up the code. */
    private void pay(Member member, List<Order> batch, String code) throws Fail {
        checkCode(member.mobile, code, PAY_REFUSED);
        int total = batch.stream().mapToInt(Order::total).sum();
        if (total > member.points) {
            throw new Fail(PAY_REFUSED, "积分不足");
        }
        checkGoods(batch);
        smsCodes.remove(member.mobile);
        member.points -= total;
        for (Order o : batch) {
            Goods g = goods.get(o.goodsId);
            g.stock -= o.count;
            g.sales += o.count;
            o.paid = true;
            PointRecord record = new PointRecord();
            record.orderNo = String.valueOf(o.id);
            record.time = LocalDateTime.now().format(TIME);
            record.amount = o.total();
            record.remark = o.goodsName + " x" + o.count;
            record.subject = "积分兑换";
            records.computeIfAbsent(member.uid, k -> new ArrayList<>()).add(record);
        }
    }

    private static void giveAddress(Order o, Address a) {
        o.needsAddress = a == null;
        if (a != null) {
            o.uName = a.name;
            o.uAddress = (a.fullName + "  " + a.address).trim();
            o.uMobile = a.mobile;
            o.uZipcode = a.zipCode;
        }
    }

    // --- goods and the home page

    private JSONObject home() throws JSONException {
        List<Goods> shown = goods.values().stream().filter(Goods::onSale).limit(8).collect(Collectors.toList());
        JSONArray groups = new JSONArray();
        JSONArray children = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject group = categories.getJSONObject(i);
            groups.put(withIcon(group));
            JSONArray list = group.getJSONArray("list");
            for (int j = 0; j < list.length(); j++) {
                children.put(withIcon(list.getJSONObject(j)));
            }
        }
        return new JSONObject().put("goods", json(shown, Goods::toListJson))
                .put("category", new JSONObject().put("business", groups).put("list", children));
    }

    private static JSONObject withIcon(JSONObject category) throws JSONException {
        int id = category.getInt("id");
        return new JSONObject().put("id", id).put("cat_name", category.getString("cat_name"))
                .put("icon", ShopModel.IMG + "/cat/" + id + ".png");
    }

    /**
     * The goods on sale, filtered by category_id (0 all; a group takes in its children) and keyword,
     * sorted by sale_point_order (1 low first, 2 high first), online_time_order (1 oldest first,
     * 2 newest first) or sale_num_order (1 best-selling first, 2 the reverse), else by id.
     */
    private JSONObject findGoods(Map<String, String> params) throws JSONException {
        int category = number(params.get("category_id"), 0);
        String keyword = params.getOrDefault("keyword", "").trim().toLowerCase();
        String pointOrder = params.getOrDefault("sale_point_order", "0");
        String timeOrder = params.getOrDefault("online_time_order", "0");
        String salesOrder = params.getOrDefault("sale_num_order", "0");
        Comparator<Goods> by = Comparator.comparingInt(g -> g.id);
        if (!pointOrder.equals("0")) {
            by = Comparator.comparingInt(g -> g.points);
        } else if (!timeOrder.equals("0")) {
            by = Comparator.comparingInt(g -> g.onlineTime);
        } else if (!salesOrder.equals("0")) {
            by = Comparator.comparingInt(g -> g.sales);
        }
        if (pointOrder.equals("2") || timeOrder.equals("2") || salesOrder.equals("1")) {
            by = by.reversed();
        }
        List<Goods> found = goods.values().stream().filter(g -> g.onSale()
                && (category == 0 || g.category == category || Integer.valueOf(category).equals(groupOf.get(g.category)))
                && (g.name.toLowerCase().contains(keyword) || g.shortName.toLowerCase().contains(keyword)))
                .sorted(by).collect(Collectors.toList());
        return new JSONObject().put("list", json(page(found, params), Goods::toListJson)).put("total", found.size());
    }

    // --- helpers

    interface ToJson<T> {
        JSONObject apply(T item) throws JSONException;
    }

    private static <T> JSONArray json(List<T> items, ToJson<T> toJson) throws JSONException {
        JSONArray array = new JSONArray();
        for (T item : items) {
            array.put(toJson.apply(item));
        }
        return array;
    }

    /** The start/num window of a list; without num, everything from start. */
    private static <T> List<T> page(List<T> all, Map<String, String> params) {
        int start = Math.min(all.size(), Math.max(0, number(params.get("start"), 0)));
        int num = number(params.get("num"), all.size());
        return all.subList(start, Math.min(all.size(), start + Math.max(0, num)));
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
