/*
 * Part of the local server that stands in for the app's servers: the cinema service
 * (http://service.example/mobile/, every JSON request dispatched by its "command" field), its
 * api. and data. hosts (*.do) and the payment platform (203.0.113.10:8090). Catalogue, accounts
 * and replies live here; seats, orders and payment in Orders. Data: stubs/server/data/*.json;
 * state in memory.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
class Cinema {

	static final String SERVICE = "http://service.example";
	static final String PAY = "203.0.113.10:8090";

	static Map<String, Object> config;
	static List<Map<String, Object>> movies, cinemas, plans, users, activities;

	static final Map<String, Map<String, Object>> sessions = new HashMap<>();
	static final Map<String, String> smscodes = new HashMap<>();
	static final List<Map<String, Object>> reviews = new ArrayList<>();
	static final List<Map<String, Object>> suggestions = new ArrayList<>();
	static final List<Map<String, Object>> signups = new ArrayList<>();
	static final Map<String, Map<String, Object>> pushes = new HashMap<>();

	/** A refused request: the text goes back as the reply's error message. */
	static class Fail extends RuntimeException {
		Fail(String message) {
			super(message);
		}
	}

	static void load(File data) throws IOException {
		config = (Map<String, Object>) read(data, "config.json");
		movies = (List<Map<String, Object>>) read(data, "movies.json");
		cinemas = (List<Map<String, Object>>) read(data, "cinemas.json");
		plans = (List<Map<String, Object>>) read(data, "plans.json");
		users = (List<Map<String, Object>>) read(data, "users.json");
		activities = (List<Map<String, Object>>) read(data, "activities.json");
		for (Map<String, Object> movie : movies) {
			movie.put("startplaydate", day(num(movie.get("startday"))));
		}
		for (Map<String, Object> activity : activities) {
			activity.put("startdate", day(num(activity.get("startday"))));
			activity.put("enddate", day(num(activity.get("endday"))));
		}
		for (int i = 0; i < plans.size(); i++) {
			Map<String, Object> plan = plans.get(i);
			Map<String, Object> cinema = find(cinemas, "id", plan.get("cinemaid"));
			Map<String, Object> film = find(movies, "filmno", plan.get("filmno"));
			Map<String, Object> hall = find((List<Map<String, Object>>) cinema.get("halls"), "hallno", plan.get("hallno"));
			plan.put("id", i + 1);
			plan.put("cinemaname", cinema.get("name"));
			plan.put("cinemano", cinema.get("cinemano"));
			plan.put("filmname", film.get("filmname"));
			plan.put("hallname", hall.get("hallname"));
			plan.put("cinemaplanno", plan.get("cinemaplanappno"));
			plan.put("plandate", day(num(plan.get("day"))));
			plan.put("duration", film.get("duration"));
			plan.put("usesign", "1");
			plan.put("seatcount", Orders.seatMap(plan).get("count"));
		}
		Orders.init();
	}

	static Object read(File data, String name) throws IOException {
		return Json.parse(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8));
	}

	static synchronized void handle(HttpExchange exchange, String host, String path) throws IOException {
		Map<String, String> p = params(exchange);
		Map<String, Object> user = sessions.get(first(p.get("sessionid"), p.get("sessionId"), cookie(exchange)));
		String name = path.substring(path.lastIndexOf('/') + 1);
		String command = first(p.get("command"), "0");
		if (host.equals(PAY)) {
			// the payment platform answers the raw OrderConfirmReturn JSON, not the envelope
			Map<String, Object> reply;
			try {
				reply = name.equals("paymentAction_dealPay.do") ? Orders.pay(p, user)
						: name.equals("paymentAction_notify.do") ? Orders.notify(p) : null;
			} catch (Fail e) {
				reply = map("code", "0", "msgError", e.getMessage());
			}
			send(exchange, reply == null ? 404 : 200, "application/json", reply == null ? "" : Json.write(reply));
			return;
		}
		if (name.endsWith(".do") && !name.equals("orderAction_checkSeatState.do") && !name.equals("userAction_uploadPhoto.do")) {
			// the POST_WEB pages the app opens in its WebView
			String html;
			try {
				checkMac(p, command);
				html = Orders.page(name, p, user);
			} catch (Fail e) {
				html = Orders.html("提示", e.getMessage());
			}
			send(exchange, html == null ? 404 : 200, "text/html", html == null ? "" : html);
			return;
		}
		if (host.equals("service.example") && !path.startsWith("/mobile")) {
			send(exchange, 404, "text/plain", "");
			return;
		}
		Map<String, Object> envelope = map("command", command, "isSuccess", true, "isError", false, "msgSuccess", "", "msgError", "", "result", "");
		try {
			checkMac(p, command);
			Object result = name.equals("orderAction_checkSeatState.do") ? Orders.lock(p, user)
					: name.equals("userAction_uploadPhoto.do") ? upload(p, user)
					: command(command, p, user, exchange);
			envelope.put("result", result);
		} catch (Fail e) {
			envelope.put("isError", true);
			envelope.put("msgError", e.getMessage());
		}
		send(exchange, 200, "application/json", Json.write(envelope));
	}

	/** A request that carries a mac must carry md5(command + channelno + seq + key). */
	static void checkMac(Map<String, String> p, String command) {
		String mac = p.get("mac");
		if (mac != null && !mac.equals("") && !mac.equals(md5(command + p.get("channelno") + p.get("seq") + config.get("md5key")))) {
			throw new Fail("请求校验失败");
		}
	}

	static Object command(String command, Map<String, String> p, Map<String, Object> user, HttpExchange exchange) {
		switch (command) {
		// 账户
		case "10011001": // UserRegMsg: no SMS gateway here, the code is the data set's smscode
			if (!p.getOrDefault("mobileno", "").matches("1\\d{10}")) {
				throw new Fail("请输入正确的手机号码");
			}
			smscodes.put(p.get("mobileno"), (String) config.get("smscode"));
			return map("mobileno", p.get("mobileno"));
		case "10011002": { // UserLogin
			Map<String, Object> found = find(users, "mobileno", p.get("mobileno"));
			if (found == null || !found.get("loginpwd").equals(p.get("loginpwd"))) {
				throw new Fail("手机号或密码错误");
			}
			return login(found, exchange);
		}
		case "10011004": { // UserReg
			checkCode(p.get("mobileno"), p.get("smscode"));
			if (find(users, "mobileno", p.get("mobileno")) != null) {
				throw new Fail("该手机号已注册");
			}
			if (first(p.get("loginpwd"), "").length() < 6) {
				throw new Fail("密码至少6位");
			}
			Map<String, Object> created = map("userid", users.size() + 1L, "mobileno", p.get("mobileno"), "loginpwd", p.get("loginpwd"),
					"nickname", p.get("mobileno").substring(7), "email", "", "gender", 0L, "idtype", 1L, "idno", "", "headimg", "", "score", 0L,
					"cash", new ArrayList<>(), "coupons", new ArrayList<>(), "registchannel", p.get("registchannel"), "recommenderno", p.get("recommenderno"));
			users.add(created);
			smscodes.remove(p.get("mobileno"));
			return login(created, exchange);
		}
		case "10011005": // UserInfo
			return view(need(user));
		case "10011006": // UserInfoModify, UserPasswordModify
			need(user);
			if (!user.get("loginpwd").equals(p.get("loginpwd"))) {
				throw new Fail("原密码错误");
			}
			if (!first(p.get("newloginpwd"), "").equals("")) {
				user.put("loginpwd", p.get("newloginpwd"));
			} else {
				for (String key : new String[] { "nickname", "email", "idno" }) {
					user.put(key, first(p.get(key), ""));
				}
				for (String key : new String[] { "idtype", "gender" }) {
					if (num(p.get(key)) != -1) {
						user.put(key, (long) num(p.get(key)));
					}
				}
			}
			return view(user);
		case "10011009": { // Suggestion: stored, the caller's suggestions listed back
			if (first(p.get("content"), "").trim().equals("")) {
				throw new Fail("请输入意见内容");
			}
			Object userid = user == null ? 0L : user.get("userid");
			suggestions.add(map("userid", userid, "content", p.get("content"), "createdatetime", now()));
			return filter(suggestions, "userid", userid);
		}
		case "10011010": // UserPhoneModify
			need(user);
			checkCode(p.get("newmobileno"), p.get("smscode"));
			if (find(users, "mobileno", p.get("newmobileno")) != null) {
				throw new Fail("该手机号已注册");
			}
			user.put("mobileno", p.get("newmobileno"));
			return view(user);
		case "10011011": // UserLikeMoney0: the caller's money tickets
			return need(user).get("cash");
		case "10011014": { // MovieCollect: stored, the caller's collection listed back
			Map<String, Object> film = film(p.get("filmid"));
			List<Object> collect = (List<Object>) need(user).computeIfAbsent("collect", key -> new ArrayList<>());
			if (!collect.contains(film.get("filmid"))) {
				collect.add(film.get("filmid"));
			}
			List<Map<String, Object>> list = new ArrayList<>();
			for (Object filmid : collect) {
				list.add(movieView(find(movies, "filmid", filmid)));
			}
			return list;
		}
		case "10011015": // ChannelType
			return config.get("channels");
		case "10011017": { // UserForgetPassword
			Map<String, Object> found = find(users, "mobileno", p.get("mobileno"));
			if (found == null) {
				throw new Fail("该手机号未注册");
			}
			checkCode(p.get("mobileno"), p.get("smscode"));
			found.put("loginpwd", p.get("newloginpwd"));
			return map();
		}
		case "10011019": { // UserActivityList
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> signup : filter(signups, "userid", need(user).get("userid"))) {
				Map<String, Object> activity = new LinkedHashMap<>(find(activities, "id", signup.get("activeid")));
				activity.put("joindatetime", signup.get("joindatetime"));
				list.add(activity);
			}
			Collections.reverse(list);
			return page(list, p);
		}
		case "10011020": { // UserInfoCount
			Object userid = need(user).get("userid");
			int seat = 0, paper = 0;
			for (Map<String, Object> order : filter(Orders.orders, "userid", userid)) {
				if (num(order.get("paystatus")) == 7) {
					seat += num(order.get("ordertype")) == 1 ? 1 : 0;
					paper += num(order.get("ordertype")) == 2 ? num(order.get("num")) : 0;
				}
			}
			return map("seatcount", seat, "exchangepapercount", paper, "couponcount", ((List<?>) user.get("coupons")).size(),
					"cashcount", ((List<?>) user.get("cash")).size(), "jfcount", user.get("score"), "activecount", filter(signups, "userid", userid).size());
		}
		case "10041007": { // UserLikeMoney1Set: binds a special ticket by its number
			Map<String, Object> card = find((List<Map<String, Object>>) config.get("couponcards"), "couponno", p.get("couponno"));
			if (card == null) {
				throw new Fail("优惠券号无效或已被绑定");
			}
			((List<Object>) need(user).get("coupons")).add(card);
			((List<?>) config.get("couponcards")).remove(card);
			return user.get("coupons");
		}
		case "10041016": { // UserLikeMoney0Set: binds a money ticket by its number
			Map<String, Object> card = find((List<Map<String, Object>>) config.get("cashcards"), "CASHCOUPONNO", p.get("cashno"));
			if (card == null) {
				throw new Fail("代金券号无效或已被绑定");
			}
			((List<Object>) need(user).get("cash")).add(card);
			((List<?>) config.get("cashcards")).remove(card);
			return user.get("cash");
		}
		case "10101015": // UserUpdatePushInfo
			pushes.put(first(p.get("registrationid"), ""), map("tag", p.get("tag"), "alias", p.get("alias"), "mobiletype", p.get("mobiletype"),
					"userid", user == null ? 0L : user.get("userid")));
			return map();
		// 影片
		case "10021004": // MovieReviewList
			return reviews(filter(reviews, "filmid", film(p.get("filmid")).get("filmid")), p);
		case "10021005": // MoviePicture
			return film(p.get("filmid")).get("pictures");
		case "10021007": // MovieVideo
			return film(p.get("filmid")).get("videos");
		case "10021008": // MovieReview
			return review(need(user), p, "filmid", film(p.get("filmid")).get("filmid"));
		case "10021009": { // MovieSeekList
			List<Map<String, Object>> list = new ArrayList<>();
			if (city(p.get("cityno"))) {
				for (Map<String, Object> movie : filter(movies, "showtype", (long) num(p.get("showtype")))) {
					list.add(movieView(movie));
				}
			}
			return list;
		}
		case "10021010": // MovieSeekMore
			return movieView(film(first(p.get("filmid"), p.get("id"))));
		// 影院
		case "10031001": // CinemaList
			return cinemaList(city(p.get("cityno")) ? cinemas : new ArrayList<>());
		case "10051002": { // CinemaListByMovie
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> cinema : city(p.get("cityno")) ? cinemas : new ArrayList<Map<String, Object>>()) {
				if (!planList(p.get("filmno"), (String) cinema.get("cinemano"), "").isEmpty()) {
					list.add(cinema);
				}
			}
			return cinemaList(list);
		}
		case "10031004": // CinemaReviewList
			return reviews(filter(reviews, "cinemaid", cinema(p.get("cinemaid")).get("id")), p);
		case "10031006": { // CinemaReview
			Map<String, Object> review = review(need(user), p, "cinemaid", cinema(p.get("cinemaid")).get("id"));
			review.put("servicescore", num(p.get("servicescore")));
			review.put("viewscore", num(p.get("viewscore")));
			return review;
		}
		case "10051001": // CinemaMovieList
			return cinemaMovies(cinema(p.get("cinemaid")), null);
		case "10051003": // CinemaTimeList
		case "10051004": // CinemaTimeListMore
		case "10041010": // ActivityCinemaTimeList
			found(find(movies, "filmno", p.get("filmno")), "影片不存在"); // a film's showtimes; the cinema's all come by the next two
		case "10101009": // CinemaTimeListByCinema
		case "10101010": // CinemaTimeListMoreByCinema
			return planList(p.get("filmno"), p.get("cinemano"), p.get("plandate"));
		case "10051008": // CinemaPackageList
			return cinema(p.get("cinemaid")).get("packages");
		case "10061001": // CinemaMoneyTicketList
			return cinema(p.get("cinemaid")).get("moneytickets");
		case "10081001": // CityList
			return config.get("cities");
		// 活动
		case "10041001": // ActivityList
			return activities;
		case "10041008": { // ActivityCinemaList
			List<Map<String, Object>> list = new ArrayList<>();
			for (Object id : (List<?>) activity(p.get("activeid")).get("cinemas")) {
				list.add(find(cinemas, "id", id));
			}
			return cinemaList(city(p.get("cityno")) ? list : new ArrayList<>());
		}
		case "10041009": // ActivityCinemaMovieList
			return cinemaMovies(cinema(p.get("cinemaid")), (List<?>) activity(p.get("activeid")).get("films"));
		case "10041012": { // ActivityTakePartIn
			Map<String, Object> activity = activity(p.get("activeid"));
			need(user);
			if (num(activity.get("status")) == 3 || num(activity.get("status")) == 4) {
				throw new Fail("活动已结束");
			}
			for (Map<String, Object> signup : filter(signups, "userid", user.get("userid"))) {
				if (signup.get("activeid").equals(activity.get("id"))) {
					throw new Fail("您已参加过该活动");
				}
			}
			signups.add(map("userid", user.get("userid"), "activeid", activity.get("id"), "joindatetime", now()));
			activity.put("viewcount", num(activity.get("viewcount")) + 1L);
			return map("activeid", activity.get("id"), "joindatetime", now());
		}
		case "10041013": // ActivityMoneyTicketList
			return activity(p.get("activeid")).get("moneytickets");
		case "10041015": { // ActivityTakeMoneyTicket: the activity's gift money ticket, once a user
			Map<String, Object> activity = activity(p.get("activeid"));
			String no = "A" + activity.get("id") + "U" + need(user).get("userid");
			if (num(activity.get("gift")) <= 0) {
				throw new Fail("该活动没有代金券");
			}
			if (find((List<Map<String, Object>>) user.get("cash"), "CASHCOUPONNO", no) != null || Orders.usedCash.contains(no)) {
				throw new Fail("您已领取过该活动的代金券");
			}
			Map<String, Object> cash = map("CASHCOUPONNO", no, "CASHCOUPONMONEY", activity.get("gift"));
			((List<Object>) user.get("cash")).add(cash);
			return cash;
		}
		// 订单
		case "10051005": // BuySeatState
			return Orders.seatMap(Orders.plan(p.get("cinemaplanappno")));
		case "10051007": // BuySeatOrder
			return Orders.payInfo(Orders.seatOrder(need(user), p.get("orderseq"), p.get("salepkg"), p.get("activeid")));
		case "10051009": // BuyPaperOrder
			return Orders.payInfo(Orders.paperOrder(need(user), p.get("exchangepaperid"), num(p.get("cinemaid")), num(p.get("num")), p.get("activeid")));
		case "10051010": // OrderPayRepeat
			return Orders.payInfo(Orders.unpaid(Orders.myOrder(user, p.get("orderid"))));
		case "10051011": // OrderPayQuit
			return Orders.quit(Orders.unpaid(Orders.myOrder(user, p.get("orderid"))));
		case "10051012": // SpecialTicketLock
			return Orders.lockCoupon(Orders.unpaid(Orders.myOrder(user, p.get("orderid"))), p.get("couponid"));
		case "10071001": // MyOrderList
			return Orders.myOrders(need(user), first(p.get("querymonth"), ""), num(p.get("status")));
		case "10071002": // MyOrderMore
			return Orders.view(Orders.myOrder(user, p.get("orderid")));
		// 其他
		case "10101003": { // AutoUpdate
			Map<String, Object> version = (Map<String, Object>) config.get("version");
			boolean newer = compareVersions((String) version.get("versionno"), first(p.get("versionno"), "0")) > 0;
			return map("code", newer ? 4 : 0, "versionno", version.get("versionno"), "url", version.get("url"), "forceupgrade", version.get("forceupgrade"));
		}
		case "10101004": // ShareData
			return config.get("share");
		default:
			throw new Fail("未知的请求命令：" + command);
		}
	}

	static Map<String, Object> login(Map<String, Object> user, HttpExchange exchange) {
		String sessionid = UUID.randomUUID().toString().replace("-", "");
		sessions.put(sessionid, user);
		exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sessionid + "; Path=/");
		Map<String, Object> result = view(user);
		result.put("sessionid", sessionid);
		return result;
	}

	/** The user as the app may see it: no password, no ticket lists. */
	static Map<String, Object> view(Map<String, Object> user) {
		Map<String, Object> view = new LinkedHashMap<>(user);
		view.keySet().removeAll(List.of("loginpwd", "cash", "coupons", "collect"));
		return view;
	}

	static Map<String, Object> need(Map<String, Object> user) {
		if (user == null) {
			throw new Fail("请先登录");
		}
		return user;
	}

	static void checkCode(String mobileno, String smscode) {
		if (smscode == null || !smscode.equals(smscodes.get(mobileno))) {
			throw new Fail("验证码错误");
		}
	}

	/** The avatar upload (multipart, field "file"): kept in memory and served under /files/. */
	static Object upload(Map<String, String> p, Map<String, Object> user) {
		need(user);
		if (p.get("file") == null) {
			throw new Fail("没有收到图片");
		}
		String name = "head_" + user.get("userid") + ".png";
		Server.uploads.put(name, p.get("file").getBytes(StandardCharsets.ISO_8859_1));
		user.put("headimg", "http://data.cinema.example/files/" + name);
		return map("headimg", user.get("headimg"));
	}

	static Map<String, Object> review(Map<String, Object> user, Map<String, String> p, String key, Object id) {
		if (first(p.get("content"), "").trim().equals("")) {
			throw new Fail("请输入评论内容");
		}
		Map<String, Object> review = map(key, id, "userid", user.get("userid"), "nickname", user.get("nickname"),
				"score", num(p.get("score")), "content", p.get("content"), "createdatetime", now());
		reviews.add(review);
		return review;
	}

	static List<Map<String, Object>> reviews(List<Map<String, Object>> list, Map<String, String> p) {
		Collections.reverse(list);
		return page(list, p);
	}

	/** pageIndex from 1; pageSize 0 gives everything. */
	static List<Map<String, Object>> page(List<Map<String, Object>> list, Map<String, String> p) {
		int size = num(p.get("pageSize"));
		if (size <= 0) {
			return list;
		}
		int from = Math.max(0, num(p.get("pageIndex")) - 1) * size;
		return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
	}

	static Map<String, Object> movieView(Map<String, Object> movie) {
		Map<String, Object> view = new LinkedHashMap<>(movie);
		List<Map<String, Object>> shows = planList((String) movie.get("filmno"), "", "");
		List<Object> where = new ArrayList<>();
		int minprice = 0;
		for (Map<String, Object> plan : shows) {
			if (!where.contains(plan.get("cinemaid"))) {
				where.add(plan.get("cinemaid"));
			}
			minprice = minprice == 0 ? num(plan.get("memberprice")) : Math.min(minprice, num(plan.get("memberprice")));
		}
		view.put("cinemacount", where.size());
		view.put("showcount", shows.size());
		view.put("minprice", minprice);
		view.put("commentcount", filter(reviews, "filmid", movie.get("filmid")).size());
		return view;
	}

	/** Cinemas grouped by area, each group led by a header row (negative id, areaname). */
	static List<Map<String, Object>> cinemaList(List<Map<String, Object>> list) {
		List<Map<String, Object>> rows = new ArrayList<>();
		List<Object> areas = new ArrayList<>();
		for (Map<String, Object> cinema : list) {
			if (!areas.contains(cinema.get("areaname"))) {
				areas.add(cinema.get("areaname"));
			}
		}
		for (Object area : areas) {
			rows.add(map("id", -(areas.indexOf(area) + 1), "areaname", area));
			for (Map<String, Object> cinema : filter(list, "areaname", area)) {
				Map<String, Object> row = new LinkedHashMap<>(cinema);
				row.keySet().removeAll(List.of("halls", "packages", "moneytickets"));
				int minprice = 0;
				for (Map<String, Object> plan : planList("", (String) cinema.get("cinemano"), "")) {
					minprice = minprice == 0 ? num(plan.get("memberprice")) : Math.min(minprice, num(plan.get("memberprice")));
				}
				row.put("minprice", minprice);
				row.put("showcommentcount", filter(reviews, "cinemaid", cinema.get("id")).size());
				rows.add(row);
			}
		}
		return rows;
	}

	static List<Map<String, Object>> cinemaMovies(Map<String, Object> cinema, List<?> films) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> movie : movies) {
			if ((films == null || films.contains(movie.get("filmno"))) && !planList((String) movie.get("filmno"), (String) cinema.get("cinemano"), "").isEmpty()) {
				list.add(movieView(movie));
			}
		}
		return list;
	}

	/** Showtimes by film, cinema and day (an empty value matches all), in time order, with the seats left. */
	static List<Map<String, Object>> planList(String filmno, String cinemano, String plandate) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> plan : plans) {
			if (matches(plan, "filmno", filmno) && matches(plan, "cinemano", cinemano) && matches(plan, "plandate", plandate)) {
				plan.put("availableseatcount", num(plan.get("seatcount")) - Orders.taken(plan));
				list.add(plan);
			}
		}
		list.sort(Comparator.comparing(plan -> plan.get("plandate") + "" + plan.get("starttime")));
		return list;
	}

	static boolean matches(Map<String, Object> map, String key, String value) {
		return value == null || value.equals("") || value.equals(String.valueOf(map.get(key)));
	}

	static boolean city(String cityno) {
		return cityno == null || cityno.equals("") || find((List<Map<String, Object>>) config.get("cities"), "cityno", cityno) != null;
	}

	static Map<String, Object> film(Object filmid) {
		return found(find(movies, "filmid", filmid), "影片不存在");
	}

	static Map<String, Object> cinema(Object id) {
		return found(find(cinemas, "id", id), "影院不存在");
	}

	static Map<String, Object> activity(Object id) {
		return found(find(activities, "id", id), "活动不存在");
	}

	static Map<String, Object> found(Map<String, Object> map, String message) {
		if (map == null) {
			throw new Fail(message);
		}
		return map;
	}

	static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
		List<Map<String, Object>> found = filter(list, key, value);
		return found.isEmpty() ? null : found.get(0);
	}

	static List<Map<String, Object>> filter(List<Map<String, Object>> list, String key, Object value) {
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> map : list) {
			if (String.valueOf(map.get(key)).equals(String.valueOf(value))) {
				found.add(map);
			}
		}
		return found;
	}

	static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	static int num(Object value) {
		try {
			return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String first(String... values) {
		for (String value : values) {
			if (value != null) {
				return value;
			}
		}
		return null;
	}

	static String now() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
	}

	/** Today plus some days, yyyyMMdd. */
	static String day(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int diff = (i < x.length ? num(x[i]) : 0) - (i < y.length ? num(y[i]) : 0);
			if (diff != 0) {
				return diff;
			}
		}
		return 0;
	}

	static String md5(String text) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static String cookie(HttpExchange exchange) {
		Matcher matcher = Pattern.compile("JSESSIONID=(\\w+)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
		return matcher.find() ? matcher.group(1) : null;
	}

	/**
	 * The request's fields: query string, then the body as a form (url-encoded or not, as the
	 * WebView pages send it), a JSON object, or multipart (a file part kept as ISO-8859-1 text).
	 */
	static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> p = new LinkedHashMap<>();
		form(exchange.getRequestURI().getRawQuery(), p);
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/")) {
			String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
			for (String part : body.split(Pattern.quote(boundary))) {
				int head = part.indexOf("\r\n\r\n");
				Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
				if (head > 0 && name.find()) {
					String value = part.substring(head + 4, part.length() - 2);
					p.put(name.group(1), part.substring(0, head).contains("filename=") ? value : utf8(value));
				}
			}
		} else if (body.trim().startsWith("{")) {
			((Map<String, Object>) Json.parse(utf8(body))).forEach((key, value) -> p.put(key, String.valueOf(value)));
		} else {
			form(body, p);
		}
		return p;
	}

	static void form(String form, Map<String, String> p) {
		if (form == null || form.equals("")) {
			return;
		}
		for (String pair : form.split("&")) {
			int at = pair.indexOf('=');
			if (at > 0) {
				p.put(decode(pair.substring(0, at)), decode(pair.substring(at + 1)));
			}
		}
	}

	static String decode(String text) {
		try {
			return utf8(URLDecoder.decode(text, "ISO-8859-1"));
		} catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
			return utf8(text);
		}
	}

	static String utf8(String latin1) {
		return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
	}

	static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		Server.reply(exchange, status, body.getBytes(StandardCharsets.UTF_8));
	}
}
