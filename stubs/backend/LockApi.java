/*
 * Stand-in for the app's PHP backend (not available here): the price-lock box and its orders
 * (m=LockPrice: cart, orders, price offers), and each user's delivery addresses, invoice titles and
 * receiving bank accounts.
 *
 * Cart: cartAddPost puts a released resource (ProductApi's store, by product_id) of a certified
 * stockist into the caller's cart for that shop; adding the same resource again adds to its amount.
 * The row's price, stock and details are the resource's own; its resource_type (1 订单, 2 锁价) is the
 * resource's too. cartList is one shop's rows of one resource_type; cartDel removes rows by cart_id.
 * Orders: lockOrderPost turns the chosen cart rows (lock_data[].id) into an order (status type "1",
 * waiting for the seller) with the delivery address and invoice chosen, and takes them out of the cart;
 * the total is the rows' unit price times amount. pricePost (seller, status 1): the seller's
 * modify_price per row, the new total and the receiving account -> status "2" (waiting for the
 * buyer). orderEditPost type "3": the buyer confirms a status-2 order -> "3" 已完成; type "4": either
 * side cancels an open order -> "4" 已取消. myOrderList type 2 = open orders (1, 2), 3 = closed ones
 * (3, 4), of the caller as buyer or seller, newest first.
 * Red dot: an order the other side made or changed since the caller last looked (lockClick) makes
 * getLockRed and isLockClick answer success; otherwise 102.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every cart row, order and address, invoice and account book in memory, and issues all
 * their ids from one shared nextId counter, so ids never repeat across the three kinds. A Cart row
 * holds a live reference to the ProductApi resource, so its price and stock show whatever the
 * resource holds now; submit instead copies the resource's fields into the order's rows, and later
 * edits to the resource leave placed orders unchanged. Each order change goes through changed(),
 * which stamps the changer and the next value of the global changes count. red then compares that
 * count with the one lockClick stored for the caller, so an order counts as new only when someone
 * else changed it after the caller last looked.
 */
public class LockApi {

    private final BackendState state;
    /** cart rows, oldest first */
    private final List<Cart> carts = new ArrayList<>();
    /** orders, oldest first */
    private final List<Order> orders = new ArrayList<>();
    /** owner -> rows of addresses / invoice titles / bank accounts, oldest first */
    private final Map<String, List<Map<String, Object>>> addresses = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> invoices = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> accounts = new HashMap<>();
    /** yonghu_id -> the change count when the user last looked at the orders (lockClick) */
    private final Map<String, Integer> looked = new HashMap<>();
    private int changes;
    private int nextId = 1;

    private static class Cart {
        String id;
        String user;
        String shop;
        ProductApi.Product product;
        BigDecimal amount;
    }

    private static class Order {
        String id;
        String user;
        String shop;
        int resourceType;
        /** 1 待卖家确认, 2 待买家确认, 3 已完成, 4 已取消 */
        String type = "1";
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal price;
        Map<String, Object> address;
        String invoice = "";
        String collection = "";
        String remarks;
        long addTime;
        /** who changed it last, at which change count */
        String changedBy;
        int change;
    }

    public LockApi(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer s) {
        s.on("LockPrice", "cartAddPost", this::cartAdd);
        s.on("LockPrice", "cartList", this::cartList);
        s.on("LockPrice", "cartDel", this::cartDel);
        s.on("LockPrice", "lockOrderPost", this::submit);
        s.on("LockPrice", "myOrderList", this::orderList);
        s.on("LockPrice", "orderDetail", req -> detail(order(req, req.user())));
        s.on("LockPrice", "pricePost", this::price);
        s.on("LockPrice", "orderEditPost", this::edit);
        s.on("LockPrice", "getLockRed", this::red);
        s.on("LockPrice", "isLockClick", this::red);
        s.on("LockPrice", "lockClick", req -> {
            looked.put(req.user().yonghu_id, changes);
            return new HashMap<>();
        });
        s.on("LockPrice", "addressList", req -> list(addresses, req));
        s.on("LockPrice", "addressAddPost", req -> save(addresses, req, null, ADDRESS));
        s.on("LockPrice", "addressEditPost", req -> save(addresses, req, "address_id", ADDRESS));
        s.on("LockPrice", "invoiceList", req -> list(invoices, req));
        s.on("LockPrice", "invoiceAddPost", req -> save(invoices, req, null, INVOICE));
        s.on("LockPrice", "invoiceEditPost", req -> save(invoices, req, "invoice_id", INVOICE));
        s.on("LockPrice", "collectionList", req -> list(accounts, req));
        s.on("LockPrice", "collectionAddPost", req -> save(accounts, req, null, ACCOUNT));
        s.on("LockPrice", "collectionEditPost", req -> save(accounts, req, "collection_id", ACCOUNT));
    }

    // ---- cart ----

    private Object cartAdd(ApiRequest req) {
        User me = req.user();
        ProductApi.Product product = null;
        for (ProductApi.Product p : state.productApi.products) {
            if (p.id.equals(req.s("product_id")) && p.owner.equals(req.s("shop_user_id"))) {
                product = p;
            }
        }
        if (product == null) {
            throw new ApiError(BackendServer.FAIL, "资源不存在或已下架");
        }
        User shop = state.user(product.owner);
        if (shop.yonghu_id.equals(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "自己的资源不能被锁价");
        }
        if (!shop.certifiedStockist()) {
            throw new ApiError(BackendServer.FAIL, "该商家暂不支持锁价");
        }
        BigDecimal amount = number(req.s("amount"));
        if (amount == null || amount.signum() <= 0) {
            throw new ApiError(BackendServer.FAIL, "请输入数量");
        }
        if (number(product.price) == null) {
            throw new ApiError(BackendServer.FAIL, "卖家未提供价格不支持锁价");
        }
        Cart row = null;
        for (Cart c : carts) {
            if (c.user.equals(me.yonghu_id) && c.product == product) {
                row = c;
            }
        }
        BigDecimal total = row == null ? amount : row.amount.add(amount);
        if (total.compareTo(number(product.kucun)) > 0) {
            throw new ApiError(BackendServer.FAIL, "购买数量不能超过库存数量");
        }
        if (row == null) {
            row = new Cart();
            row.id = String.valueOf(nextId++);
            row.user = me.yonghu_id;
            row.shop = shop.yonghu_id;
            row.product = product;
            carts.add(row);
        }
        row.amount = total;
        return new HashMap<>();
    }

    private Object cartList(ApiRequest req) {
        User me = req.user();
        List<Object> out = new ArrayList<>();
        for (Cart c : carts) {
            if (c.user.equals(me.yonghu_id) && c.shop.equals(req.s("shop_user_id"))
                    && c.product.resource_type.equals(req.s("resource_type"))) {
                ProductApi.Product p = c.product;
                Map<String, Object> row = details(p);
                row.put("id", c.id);
                row.put("name", p.product_name);
                row.put("unit", p.unit);
                row.put("unit_price", p.price);
                row.put("amount", c.amount.stripTrailingZeros().toPlainString());
                out.add(row);
            }
        }
        return BackendServer.rows(out);
    }

    private Object cartDel(ApiRequest req) {
        User me = req.user();
        List<String> ids = req.list("cart_id");
        if (ids.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请勾选要删除的内容");
        }
        carts.removeIf(c -> c.user.equals(me.yonghu_id) && ids.contains(c.id));
        return new HashMap<>();
    }

    /** the resource's details as an order row shows them */
    private static Map<String, Object> details(ProductApi.Product p) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("product_url", p.imgs.isEmpty() ? p.product_url : p.imgs.get(0));
        row.put("kucun", p.kucun);
        row.put("guige", p.guige);
        row.put("biaozhun", p.biaozhun);
        row.put("caizhi", p.caizhi);
        row.put("area", p.area);
        row.put("goods_place", p.goods_place);
        row.put("futures_time", p.futures_time);
        row.put("lock_weighing", p.lock_weighing);
        row.put("lock_remarks", p.lock_remarks);
        row.put("resource_type", Integer.parseInt(p.resource_type));
        return row;
    }

    // ---- orders ----

    private Object submit(ApiRequest req) {
        User me = req.user();
        Map<String, Object> address = own(addresses, me, req.s("address_id"));
        if (address == null) {
            throw new ApiError(BackendServer.FAIL, "请选择收货地址");
        }
        Map<String, Object> invoice = null;
        if (!req.s("invoice_id").isEmpty()) {
            invoice = own(invoices, me, req.s("invoice_id"));
            if (invoice == null) {
                throw new ApiError(BackendServer.FAIL, "请选择开票资料");
            }
        }
        List<Cart> chosen = new ArrayList<>();
        for (JsonElement item : req.array("lock_data")) {
            for (Cart c : carts) {
                if (c.user.equals(me.yonghu_id) && c.shop.equals(req.s("shop_user_id"))
                        && c.id.equals(ApiRequest.text(item.getAsJsonObject().get("id")))) {
                    chosen.add(c);
                }
            }
        }
        if (chosen.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请选择锁价商品");
        }
        Order order = new Order();
        order.id = String.valueOf(nextId++);
        order.user = me.yonghu_id;
        order.shop = req.s("shop_user_id");
        order.resourceType = Integer.parseInt(chosen.get(0).product.resource_type);
        order.price = BigDecimal.ZERO;
        for (Cart c : chosen) {
            Map<String, Object> row = details(c.product);
            row.put("id", c.product.id);
            row.put("product_name", c.product.product_name);
            row.put("price", c.product.price);
            row.put("modify_price", "0.00");
            row.put("amount", c.amount.stripTrailingZeros().toPlainString());
            order.rows.add(row);
            order.price = order.price.add(number(c.product.price).multiply(c.amount));
        }
        order.address = address;
        order.invoice = invoice == null ? "" : (String) invoice.get("company_name");
        order.remarks = req.s("remarks");
        order.addTime = BackendState.now();
        carts.removeAll(chosen);
        orders.add(order);
        changed(order, me);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", order.id);
        m.put("is_auth", "1".equals(me.card_status) ? "1" : "0");
        // 下单没有红包
        m.put("coin", "");
        m.put("title", "");
        return m;
    }

    private Object orderList(ApiRequest req) {
        User me = req.user();
        boolean open = req.num("type", 2) == 2;
        List<Object> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            boolean isOpen = "1".equals(o.type) || "2".equals(o.type);
            if ((o.user.equals(me.yonghu_id) || o.shop.equals(me.yonghu_id)) && isOpen == open
                    && o.resourceType == req.num("resource_type", o.resourceType)) {
                rows.add(detail(o));
            }
        }
        return BackendServer.rows(req.page(rows, 20));
    }

    /** the caller's order (as buyer or seller) named by order_id */
    private Order order(ApiRequest req, User me) {
        for (Order o : orders) {
            if (o.id.equals(req.s("order_id")) && (o.user.equals(me.yonghu_id) || o.shop.equals(me.yonghu_id))) {
                return o;
            }
        }
        throw new ApiError(BackendServer.FAIL, "订单不存在");
    }

    /** LockInfoData, also a myOrderList row */
    private Map<String, Object> detail(Order o) {
        User buyer = state.user(o.user);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("shop_user_id", o.shop);
        m.put("user_id", o.user);
        m.put("price", o.price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        m.put("type", o.type);
        m.put("resource_type", o.resourceType);
        m.put("is_auth", "1".equals(buyer.card_status) ? "1" : "0");
        m.put("name", o.address.get("receiving_name"));
        m.put("phone", o.address.get("receiving_phone"));
        m.put("address", "" + o.address.get("receiving_address") + o.address.get("detailed_address"));
        m.put("collection", o.collection);
        m.put("invoice", o.invoice);
        m.put("remarks", o.remarks);
        m.put("add_time", BackendState.time(o.addTime));
        m.put("lock_data", o.rows);
        m.put("user_detail", person(buyer));
        m.put("shop_user_detail", person(state.user(o.shop)));
        return m;
    }

    private static Map<String, Object> person(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", u.name);
        m.put("headimg", u.headimg);
        return m;
    }

    // 卖家改单价、选收款账号后确认
    private Object price(ApiRequest req) {
        User me = req.user();
        Order o = order(req, me);
        if (!o.shop.equals(me.yonghu_id) || !"1".equals(o.type)) {
            throw new ApiError(BackendServer.FAIL, "订单状态已变更");
        }
        Map<String, Object> account = own(accounts, me, req.s("collection_id"));
        if (account == null) {
            throw new ApiError(BackendServer.FAIL, "请选择收款账号");
        }
        Map<String, String> modified = new HashMap<>();
        for (JsonElement item : req.array("lock_data")) {
            JsonObject row = item.getAsJsonObject();
            modified.put(ApiRequest.text(row.get("id")), ApiRequest.text(row.get("modify_price")));
        }
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : o.rows) {
            BigDecimal price = number(modified.get(row.get("id")));
            if (price != null && price.signum() > 0) {
                row.put("modify_price", price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            }
            BigDecimal unit = "0.00".equals(row.get("modify_price")) ? number((String) row.get("price")) : number((String) row.get("modify_price"));
            total = total.add(unit.multiply(number((String) row.get("amount"))));
        }
        o.price = total;
        o.collection = account.get("unit_name") + "  " + account.get("bank_name") + "\n" + account.get("number");
        o.type = "2";
        changed(o, me);
        return new HashMap<>();
    }

    // 买家确认(3)，任一方取消(4)
    private Object edit(ApiRequest req) {
        User me = req.user();
        Order o = order(req, me);
        String type = req.s("type");
        if ("3".equals(type) && o.user.equals(me.yonghu_id) && "2".equals(o.type)
                || "4".equals(type) && ("1".equals(o.type) || "2".equals(o.type))) {
            o.type = type;
            changed(o, me);
            return new HashMap<>();
        }
        throw new ApiError(BackendServer.FAIL, "订单状态已变更");
    }

    private void changed(Order o, User by) {
        o.changedBy = by.yonghu_id;
        o.change = ++changes;
    }

    // 对方新下的单或改过的单，自己还没看过
    private Object red(ApiRequest req) {
        User me = req.user();
        int seen = looked.getOrDefault(me.yonghu_id, 0);
        for (Order o : orders) {
            if ((o.user.equals(me.yonghu_id) || o.shop.equals(me.yonghu_id))
                    && !o.changedBy.equals(me.yonghu_id) && o.change > seen) {
                return new HashMap<>();
            }
        }
        throw new ApiError(BackendServer.NO_DATA, "暂无新订单");
    }

    // ---- addresses, invoice titles, bank accounts ----

    private static final String[] ADDRESS = {"receiving_name", "receiving_phone", "receiving_address", "detailed_address"};
    private static final String[] INVOICE = {"company_name", "number", "phone", "address", "bank_card", "bank_name"};
    private static final String[] ACCOUNT = {"unit_name", "number", "bank_name"};

    private Object list(Map<String, List<Map<String, Object>>> book, ApiRequest req) {
        List<Map<String, Object>> rows = book.getOrDefault(req.user().yonghu_id, new ArrayList<>());
        return BackendServer.rows(req.page(rows, 20));
    }

    /** adds a row (idKey null) or edits the caller's row named by idKey; every field must be filled */
    private Object save(Map<String, List<Map<String, Object>>> book, ApiRequest req, String idKey, String[] fields) {
        User me = req.user();
        for (String f : fields) {
            if (req.s(f).trim().isEmpty()) {
                throw new ApiError(BackendServer.FAIL, "请填写完整资料");
            }
        }
        Map<String, Object> row;
        if (idKey == null) {
            row = new LinkedHashMap<>();
            row.put("id", String.valueOf(nextId++));
            book.computeIfAbsent(me.yonghu_id, k -> new ArrayList<>()).add(row);
        } else {
            row = own(book, me, req.s(idKey));
            if (row == null) {
                throw new ApiError(BackendServer.FAIL, "资料不存在");
            }
        }
        for (String f : fields) {
            row.put(f, req.s(f).trim());
        }
        return new HashMap<>();
    }

    private static Map<String, Object> own(Map<String, List<Map<String, Object>>> book, User me, String id) {
        for (Map<String, Object> row : book.getOrDefault(me.yonghu_id, new ArrayList<>())) {
            if (row.get("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** a decimal from text, or null when it is none (e.g. "面议") */
    static BigDecimal number(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
