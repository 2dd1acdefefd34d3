/*
 * Part of the local server that stands in for the app's servers: seats, seat locks, orders, the
 * payment platform (dealPay records the pay request; the order is paid once a payment is recorded:
 * at once when nothing is left to pay, else when the channel calls paymentAction_notify.do) and
 * the pages the app opens in its WebView.
 */
package stubs.server;

import static stubs.server.Cinema.Fail;
import static stubs.server.Cinema.filter;
import static stubs.server.Cinema.find;
import static stubs.server.Cinema.first;
import static stubs.server.Cinema.map;
import static stubs.server.Cinema.need;
import static stubs.server.Cinema.num;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

@SuppressWarnings("unchecked")
class Orders {

	static final String NOTIFY = "http://" + Cinema.PAY + "/pmc_user/port/paymentAction_notify.do";

	/** cinemaplanappno/seatno → 1 locked (a lock or an unpaid order), 2 sold */
	static final Map<String, Integer> seats = new HashMap<>();
	/** orderseq → a seat lock not yet turned into an order */
	static final Map<String, Map<String, Object>> locks = new HashMap<>();
	static final List<Map<String, Object>> orders = new ArrayList<>();
	static final List<Map<String, Object>> payments = new ArrayList<>();
	static final Set<String> usedCash = new HashSet<>();
	static final SecureRandom random = new SecureRandom();
	static KeyPair keys;
	static int serial;

	static void init() {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			keys = generator.generateKeyPair();
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	static Map<String, Object> plan(String cinemaplanappno) {
		return Cinema.found(find(Cinema.plans, "cinemaplanappno", cinemaplanappno), "场次不存在");
	}

	/** The hall's seat map ("O" a seat, anything else an aisle) with each seat's state: {mr, mc, eps, count}. */
	static Map<String, Object> seatMap(Map<String, Object> plan) {
		Map<String, Object> cinema = find(Cinema.cinemas, "id", plan.get("cinemaid"));
		List<String> rows = (List<String>) find((List<Map<String, Object>>) cinema.get("halls"), "hallno", plan.get("hallno")).get("seats");
		List<Map<String, Object>> eps = new ArrayList<>();
		int mc = 0;
		for (int r = 0; r < rows.size(); r++) {
			mc = Math.max(mc, rows.get(r).length());
			for (int c = 0, col = 0; c < rows.get(r).length(); c++) {
				if (rows.get(r).charAt(c) == 'O') {
					String seatno = (r + 1) + "_" + (++col);
					eps.add(map("seatno", seatno, "seatareano", "1", "graphrow", r + 1, "graphcol", c + 1, "seatrow", r + 1, "seatcol", col,
							"seatstate", seats.getOrDefault(plan.get("cinemaplanappno") + "/" + seatno, 0)));
				}
			}
		}
		return map("mr", rows.size(), "mc", mc, "eps", eps, "count", eps.size());
	}

	static int taken(Map<String, Object> plan) {
		int count = 0;
		for (String seat : seats.keySet()) {
			count += seat.startsWith(plan.get("cinemaplanappno") + "/") ? 1 : 0;
		}
		return count;
	}

	/** BuyLockSeat: locks free seats for the caller (releasing the caller's earlier lock). */
	static Map<String, Object> lock(Map<String, String> p, Map<String, Object> user) {
		need(user);
		Map<String, Object> plan = plan(p.get("ecCinemaplan.cinemaplanappno"));
		for (Map<String, Object> old : new ArrayList<>(locks.values())) {
			if (old.get("userid").equals(user.get("userid"))) {
				release(old);
				locks.remove(old.get("orderseq"));
			}
		}
		List<String> exist = new ArrayList<>();
		for (Map<String, Object> seat : (List<Map<String, Object>>) seatMap(plan).get("eps")) {
			exist.add((String) seat.get("seatno"));
		}
		String[] seatnos = first(p.get("ecOrder.seatnos"), "").split(",");
		StringBuilder seatinfo = new StringBuilder();
		for (String seatno : seatnos) {
			if (!exist.contains(seatno)) {
				throw new Fail("座位不存在：" + seatno);
			}
			if (seats.containsKey(plan.get("cinemaplanappno") + "/" + seatno)) {
				throw new Fail("座位已被占用，请重新选座");
			}
			seatinfo.append(seatinfo.length() == 0 ? "" : ",").append(seatno.replace("_", "排")).append("座");
		}
		Map<String, Object> lock = map("orderseq", "S" + (++serial), "accessorderno", String.format("%08d", random.nextInt(100000000)),
				"cinemaplanappno", plan.get("cinemaplanappno"), "seatnos", String.join(",", seatnos), "seatinfo", seatinfo.toString(),
				"memberprice", plan.get("memberprice"), "userid", user.get("userid"), "mobileno", first(p.get("ecOrder.mobileno"), (String) user.get("mobileno")));
		for (String seatno : seatnos) {
			seats.put(plan.get("cinemaplanappno") + "/" + seatno, 1);
		}
		locks.put((String) lock.get("orderseq"), lock);
		return lock;
	}

	static void release(Map<String, Object> lockOrOrder) {
		for (String seatno : ((String) lockOrOrder.get("seatnos")).split(",")) {
			seats.remove(lockOrOrder.get("cinemaplanappno") + "/" + seatno);
		}
	}

	/** BuySeatOrder: the caller's lock becomes an unpaid order; salepkg "packageid:num,…" adds packages. */
	static Map<String, Object> seatOrder(Map<String, Object> user, String orderseq, String salepkg, String activeid) {
		Map<String, Object> lock = locks.get(orderseq);
		if (lock == null || !lock.get("userid").equals(user.get("userid"))) {
			throw new Fail("锁座已失效，请重新选座");
		}
		Map<String, Object> plan = plan((String) lock.get("cinemaplanappno"));
		Map<String, Object> cinema = find(Cinema.cinemas, "id", plan.get("cinemaid"));
		Map<String, Object> film = find(Cinema.movies, "filmno", plan.get("filmno"));
		int count = ((String) lock.get("seatnos")).split(",").length;
		List<Map<String, Object>> goods = new ArrayList<>();
		goods.add(map("goodstype", 1, "num", count, "unitprice", plan.get("memberprice")));
		List<Map<String, Object>> salepkgs = new ArrayList<>();
		for (String item : first(salepkg, "").split(",")) {
			String[] idNum = item.split(":");
			Map<String, Object> pkg = idNum.length == 2 ? find((List<Map<String, Object>>) cinema.get("packages"), "id", idNum[0].trim()) : null;
			if (pkg != null && num(idNum[1]) > 0) {
				goods.add(map("goodstype", 3, "num", num(idNum[1]), "unitprice", pkg.get("memberprice")));
				salepkgs.add(map("name", pkg.get("name"), "num", num(idNum[1]), "code", digits(12), "tdcurl", Cinema.SERVICE + "/files/tdc.png"));
			}
		}
		locks.remove(orderseq);
		Map<String, Object> order = order(user, 1, goods, film.get("filmname"), film.get("imgurlformobile"), film.get("remark"), activeid);
		order.putAll(map("seq", orderseq, "accessorderno", lock.get("accessorderno"), "num", count, "fee", String.valueOf(plan.get("memberprice")),
				"settleprice", String.valueOf(plan.get("settleprice")), "commercialid", cinema.get("id"), "filmname", film.get("filmname"),
				"cinemaname", cinema.get("name"), "hallname", plan.get("hallname"), "seatname", lock.get("seatinfo"), "seatnos", lock.get("seatnos"),
				"cinemaplanappno", plan.get("cinemaplanappno"), "seetime", plan.get("plandate") + "" + plan.get("starttime") + "00",
				"tdccontent", lock.get("accessorderno"), "salepkgs", salepkgs, "canbackticket", 0));
		return order;
	}

	/** BuyPaperOrder: money tickets of a cinema, or of an activity when cinemaid < 0. */
	static Map<String, Object> paperOrder(Map<String, Object> user, String ticketid, int cinemaid, int count, String activeid) {
		Map<String, Object> owner = cinemaid >= 0 ? Cinema.cinema(cinemaid) : Cinema.activity(activeid);
		Map<String, Object> ticket = Cinema.found(find((List<Map<String, Object>>) owner.get("moneytickets"), "id", ticketid), "该券不存在");
		if (count < 1) {
			throw new Fail("请选择购买数量");
		}
		List<Map<String, Object>> goods = new ArrayList<>();
		goods.add(map("goodstype", 2, "num", count, "unitprice", ticket.get("memberprice")));
		Map<String, Object> order = order(user, 2, goods, ticket.get("name"), first((String) owner.get("imgurlformobile"), (String) owner.get("mobiletitleurl")),
				ticket.get("content"), activeid);
		order.putAll(map("num", count, "fee", String.valueOf(ticket.get("memberprice")), "goodsid", ticket.get("id"), "cinemaname", owner.get("name"),
				"validtimetype", ticket.get("validtimetype"), "validdays", ticket.get("validdays"), "validstartdate", ticket.get("validstartdate"),
				"validenddate", ticket.get("validenddate"), "salepkgs", new ArrayList<>(), "canbackticket", 0));
		return order;
	}

	static Map<String, Object> order(Map<String, Object> user, int ordertype, List<Map<String, Object>> goods, Object name, Object imgurl, Object introduce, String activeid) {
		int orderfee = 0;
		for (Map<String, Object> good : goods) {
			orderfee += num(good.get("num")) * num(good.get("unitprice"));
		}
		int id = ++serial;
		String created = Cinema.now();
		Map<String, Object> order = map("id", String.valueOf(id), "orderno", "TM" + created + id, "ordertype", ordertype, "orderfee", orderfee,
				"payfee", 0, "discountfee", 0, "status", 1, "paystatus", 0, "deliverstate", 0, "createdatetime", created, "canceldatetime", "",
				"userid", user.get("userid"), "mobileno", user.get("mobileno"), "name", name, "imgurl", imgurl, "introduce", introduce,
				"goodslist", goods, "activeid", first(activeid, ""), "created", System.currentTimeMillis(), "tdcurl", Cinema.SERVICE + "/files/tdc.png");
		orders.add(order);
		return order;
	}

	/** What BuySeatOrderReturn reads: the order's pay data, the caller's tickets and score. */
	static Map<String, Object> payInfo(Map<String, Object> order) {
		Map<String, Object> user = find(Cinema.users, "userid", order.get("userid"));
		Map<String, Object> pay = (Map<String, Object>) Cinema.config.get("pay");
		Map<String, Object> info = map("TMORDERID", order.get("orderno"), "TMPHONE", order.get("mobileno"),
				"rsapubkey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()), "TMBUSSID", pay.get("TMBUSSID"),
				"timedown", view(order).get("timedown"), "paymethod", pay.get("paymethod"), "TMTMDOU", 0, "TMUNICOM", user.get("score"),
				"TMTBDAORATIO", pay.get("TMTBDAORATIO"), "TMUNICOMRATIO", pay.get("TMUNICOMRATIO"), "ordercreatetime", order.get("createdatetime"),
				"orderid", order.get("id"), "orderfee", order.get("orderfee"), "TMREMACK1", order.get("id"), "TMREMACK2", "",
				"TMCASHCOUPONAPM", user.get("cash"), "coupons", user.get("coupons"), "goodslist", order.get("goodslist"));
		if (order.get("coupon") != null) {
			info.put("couponselect", order.get("coupon"));
		}
		return info;
	}

	static Map<String, Object> view(Map<String, Object> order) {
		Map<String, Object> view = new LinkedHashMap<>(order);
		long left = num(((Map<String, Object>) Cinema.config.get("pay")).get("timedown")) - (System.currentTimeMillis() - (Long) order.get("created")) / 1000;
		view.put("timedown", num(order.get("status")) == 1 ? Math.max(0, left) : 0);
		return view;
	}

	static Map<String, Object> myOrder(Map<String, Object> user, String orderid) {
		Map<String, Object> order = find(orders, "id", orderid);
		if (order == null || !order.get("userid").equals(need(user).get("userid"))) {
			throw new Fail("订单不存在");
		}
		return order;
	}

	static Map<String, Object> unpaid(Map<String, Object> order) {
		if (num(order.get("status")) != 1) {
			throw new Fail(num(order.get("status")) == 2 ? "订单已支付" : "订单已取消");
		}
		return order;
	}

	/** OrderPayQuit: the order is cancelled and its seats are free again. */
	static Map<String, Object> quit(Map<String, Object> order) {
		order.put("status", 3);
		order.put("canceldatetime", Cinema.now());
		if (order.get("seatnos") != null) {
			release(order);
		}
		return view(order);
	}

	/** SpecialTicketLock: one of the caller's special tickets is kept for this order. */
	static Map<String, Object> lockCoupon(Map<String, Object> order, String couponid) {
		Map<String, Object> user = find(Cinema.users, "userid", order.get("userid"));
		order.put("coupon", Cinema.found(find((List<Map<String, Object>>) user.get("coupons"), "id", couponid), "优惠券不存在"));
		return map("orderid", order.get("id"), "couponid", couponid);
	}

	/** MyOrderList: the caller's orders created in that month (yyyyMM), newest first; status 0 = all. */
	static List<Map<String, Object>> myOrders(Map<String, Object> user, String month, int status) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> order : filter(orders, "userid", user.get("userid"))) {
			if (((String) order.get("createdatetime")).startsWith(month) && (status == 0 || num(order.get("status")) == status)) {
				list.add(view(order));
			}
		}
		Collections.reverse(list);
		return list;
	}

	/**
	 * paymentAction_dealPay.do: checks the caller, the order and the MAC (RSA of TMBUSSID + TMPHONE
	 * + TMORDERID + TMPAYMENT with the order's key), records the pay request and answers the
	 * channel's parameter; nothing left to pay completes the payment at once.
	 */
	static Map<String, Object> pay(Map<String, String> p, Map<String, Object> user) {
		need(user);
		Map<String, Object> order = find(orders, "orderno", p.get("TMORDERID"));
		if (order == null || !order.get("userid").equals(user.get("userid"))) {
			throw new Fail("订单不存在");
		}
		unpaid(order);
		if (!(p.get("TMBUSSID") + p.get("TMPHONE") + p.get("TMORDERID") + p.get("TMPAYMENT")).equals(decrypt(p.get("TMMACSTR")))) {
			throw new Fail("支付校验失败");
		}
		Map<String, Object> request = new LinkedHashMap<>(p);
		request.put("time", Cinema.now());
		payments.add(request);
		order.put("pay", request);
		order.put("paystatus", 1);
		String bank = first(p.get("TMBANKTYPE"), "").length() >= 6 ? p.get("TMBANKTYPE").substring(4, 6) : "";
		if (new BigDecimal(first(p.get("TMPAYMONEY"), "0")).signum() == 0) {
			paid(order);
		}
		Map<String, Object> pay = (Map<String, Object>) Cinema.config.get("pay");
		String param = bank.equals("08") ? Json.write(map("MERID", pay.get("MERID"), "ORDERNO", order.get("orderno")))
				: "orderno=" + order.get("orderno") + "&amount=" + p.get("TMPAYMONEY") + "&bank=" + bank + "&notify=" + NOTIFY;
		return map("TMBUSSID", p.get("TMBUSSID"), "TMPHONE", p.get("TMPHONE"), "TMORDERID", p.get("TMORDERID"), "TMMACSTR", p.get("TMMACSTR"),
				"TMPARAM", param, "code", "1", "msgError", "");
	}

	/** paymentAction_notify.do: the channel reports the payment of a recorded pay request. */
	static Map<String, Object> notify(Map<String, String> p) {
		Map<String, Object> order = find(orders, "orderno", p.get("TMORDERID"));
		if (order == null || order.get("pay") == null) {
			throw new Fail("没有该订单的支付请求");
		}
		if (num(order.get("paystatus")) != 7) {
			paid(unpaid(order));
		}
		return map("code", "1", "TMORDERID", order.get("orderno"), "msgError", "");
	}

	static void paid(Map<String, Object> order) {
		Map<String, String> request = (Map<String, String>) order.get("pay");
		Map<String, Object> user = find(Cinema.users, "userid", order.get("userid"));
		int payfee = new BigDecimal(first(request.get("TMPAYMONEY"), "0")).movePointRight(2).intValue();
		order.putAll(map("status", 2, "paystatus", 7, "payfee", payfee, "discountfee", num(order.get("orderfee")) - payfee, "printpassword", digits(6)));
		user.put("score", num(user.get("score")) - num(request.get("TMUNICOM")));
		for (String cashno : first(request.get("TMCASHCOUPONNO"), "").split("[,;]")) {
			((List<Map<String, Object>>) user.get("cash")).removeIf(cash -> cash.get("CASHCOUPONNO").equals(cashno));
			usedCash.add(cashno);
		}
		((List<?>) user.get("coupons")).remove(order.get("coupon"));
		if (order.get("seatnos") != null) {
			for (String seatno : ((String) order.get("seatnos")).split(",")) {
				seats.put(order.get("cinemaplanappno") + "/" + seatno, 2);
			}
		}
	}

	static String decrypt(String hex) {
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
			return new String(cipher.doFinal(HexFormat.of().parseHex(hex)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	static String digits(int count) {
		StringBuilder out = new StringBuilder();
		while (out.length() < count) {
			out.append(random.nextInt(10));
		}
		return out.toString();
	}

	/** The POST_WEB pages (opened by the app in a WebView), or null for an unknown page. */
	static String page(String name, Map<String, String> p, Map<String, Object> user) {
		switch (name) {
		case "activeAction_getActiveView.do": {
			Map<String, Object> activity = Cinema.activity(first(p.get("activeid"), p.get("id")));
			return html((String) activity.get("name"), "活动时间：" + activity.get("startdate") + " - " + activity.get("enddate"), (String) activity.get("introduce"),
					"已参加：" + activity.get("viewcount") + " 人");
		}
		case "orderAction_addOrder.do":
		case "orderAction_addActiveOrder.do":
			return orderPage(seatOrder(need(user), p.get("ecOrder.seq"), "", p.get("activeid")));
		case "orderAction_addOrderChangepaper.do":
		case "orderAction_addActiveOrderChangepaper.do":
			return orderPage(paperOrder(need(user), p.get("ecExchangepaper.id"), num(p.get("ecCinema.id")), num(p.get("ecGoods.num")), p.get("activeid")));
		case "orderAction_toPay.do":
		case "orderAction_toPayChangepaper.do": {
			Map<String, Object> order = Cinema.found(find(orders, "id", p.get("ecOrder.id")), "订单不存在");
			return orderPage(unpaid(user == null ? order : myOrder(user, p.get("ecOrder.id"))));
		}
		case "myAction_toCoupon.do": {
			List<String> lines = new ArrayList<>();
			for (Map<String, Object> cash : (List<Map<String, Object>>) need(user).get("cash")) {
				lines.add("代金券 " + cash.get("CASHCOUPONNO") + "：" + yuan(cash.get("CASHCOUPONMONEY")) + " 元");
			}
			for (Map<String, Object> coupon : (List<Map<String, Object>>) user.get("coupons")) {
				lines.add("优惠券 " + coupon.get("id") + "：" + coupon.get("name"));
			}
			return html("我的优惠券", lines.isEmpty() ? new String[] { "暂无优惠券" } : lines.toArray(new String[0]));
		}
		case "loginAction_autoLogin.do": // the portal's home page (the web screen's menu Home)
			return html("首页", user == null ? "欢迎光临" : "欢迎您，" + user.get("nickname"));
		case "myAction_toScore.do":
			return html("我的积分", "当前积分：" + need(user).get("score"));
		default:
			return null;
		}
	}

	static String orderPage(Map<String, Object> order) {
		return html("订单支付", "订单号：" + order.get("orderno"), "内容：" + order.get("name") + " × " + order.get("num"),
				"金额：" + yuan(order.get("orderfee")) + " 元", "请在 " + view(order).get("timedown") + " 秒内完成支付。");
	}

	static String html(String title, String... lines) {
		StringBuilder body = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>").append(escape(title))
				.append("</title></head><body><h3>").append(escape(title)).append("</h3>");
		for (String line : lines) {
			body.append("<p>").append(escape(line)).append("</p>");
		}
		return body.append("</body></html>").toString();
	}

	static String escape(String text) {
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String yuan(Object cents) {
		return BigDecimal.valueOf(num(cents)).movePointLeft(2).setScale(2).toPlainString();
	}
}
