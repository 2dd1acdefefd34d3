package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/** The running local server (started by the build, reached through the proxy setting), as a client calls it. */
@SuppressWarnings("unchecked")
public class ServerTest {

	private static final String SERVICE = "http://service.example/mobile/";
	@Test
	public void seatOrderStaysUnpaidUntilItsPaymentIsRecorded() throws Exception {
		Map<String, Object> login = result(post(SERVICE, "command", "10011002", "mobileno", "13800000001", "loginpwd", "123456"));
		String sessionid = (String) login.get("sessionid");
		String lock = "http://api.cinemaapp.example/mobile/orderAction_checkSeatState.do";
		Map<String, Object> locked = result(post(lock, "ecCinemaplan.cinemaplanappno", "P1002", "ecOrder.seatnos", "3_1", "sessionid", sessionid));
		String other = (String) result(post(SERVICE, "command", "10011002", "mobileno", "13900000002", "loginpwd", "abc888")).get("sessionid");
		assertEquals("座位已被占用，请重新选座", post(lock, "ecCinemaplan.cinemaplanappno", "P1002", "ecOrder.seatnos", "3_1", "sessionid", other).get("msgError"));

		Map<String, Object> order = result(post(SERVICE, "command", "10051007", "sessionid", sessionid, "orderseq", (String) locked.get("orderseq"), "salepkg", ""));
		String mac = (String) order.get("TMBUSSID") + order.get("TMPHONE") + order.get("TMORDERID") + "55.00";
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode((String) order.get("rsapubkey")))));
		String pay = "http://203.0.113.10:8090/pmc_user/port/paymentAction_dealPay.do";
		Map<String, Object> payReply = post(pay, "sessionid", sessionid, "TMBUSSID", (String) order.get("TMBUSSID"), "TMPHONE", (String) order.get("TMPHONE"),
				"TMORDERID", (String) order.get("TMORDERID"), "TMPAYMENT", "55.00", "TMBANKTYPE", "00000300", "TMPAYMONEY", "55.00",
				"TMMACSTR", HexFormat.of().formatHex(cipher.doFinal(mac.getBytes(StandardCharsets.UTF_8))));
		assertEquals("1", payReply.get("code"));
		String orderid = (String) order.get("orderid");
		assertEquals(1L, result(post(SERVICE, "command", "10071002", "sessionid", sessionid, "orderid", orderid)).get("paystatus"));

		assertEquals("1", post("http://203.0.113.10:8090/pmc_user/port/paymentAction_notify.do", "TMORDERID", (String) order.get("TMORDERID")).get("code"));
		assertEquals(7L, result(post(SERVICE, "command", "10071002", "sessionid", sessionid, "orderid", orderid)).get("paystatus"));
		List<Map<String, Object>> month = (List<Map<String, Object>>) post(SERVICE, "command", "10071001", "sessionid", sessionid, "querymonth", new SimpleDateFormat("yyyyMM").format(new Date()), "status", "0").get("result");
		assertEquals(orderid, month.get(0).get("id"));
		assertTrue(((List<?>) post(SERVICE, "command", "10071001", "sessionid", sessionid, "querymonth", "200001", "status", "0").get("result")).isEmpty());
		Map<String, Object> seat = ((List<Map<String, Object>>) result(post(SERVICE, "command", "10051005", "cinemaplanappno", "P1002")).get("eps")).get(16);
		assertEquals(List.of("3_1", 2L), List.of(seat.get("seatno"), seat.get("seatstate")));
	}

	@Test
	public void macIsCheckedAndWhatUsersWriteIsListedBack() throws Exception {
		String seq = "20260101120000000";
		String mac = Cinema.md5("10081001" + "100001" + seq + "tmidy-local-md5-key");
		assertEquals(false, post(SERVICE, "command", "10081001", "channelno", "100001", "seq", seq, "mac", mac).get("isError"));
		assertEquals("请求校验失败", post(SERVICE, "command", "10081001", "channelno", "100001", "seq", seq, "mac", "0" + mac.substring(1)).get("msgError"));

		String sessionid = (String) result(post(SERVICE, "command", "10011002", "mobileno", "13900000002", "loginpwd", "abc888")).get("sessionid");
		post(SERVICE, "command", "10021008", "sessionid", sessionid, "filmid", "102", "score", "8", "content", "好看");
		assertEquals("好看", ((List<Map<String, Object>>) post(SERVICE, "command", "10021004", "filmid", "102", "pageIndex", "1", "pageSize", "10").get("result")).get(0).get("content"));
		assertEquals(102L, ((List<Map<String, Object>>) post(SERVICE, "command", "10011014", "sessionid", sessionid, "filmid", "102").get("result")).get(0).get("filmid"));
		assertEquals("多加场次", ((List<Map<String, Object>>) post(SERVICE, "command", "10011009", "sessionid", sessionid, "content", "多加场次").get("result")).get(0).get("content"));
	}

	private static Map<String, Object> result(Map<String, Object> envelope) {
		assertEquals(String.valueOf(envelope.get("msgError")), false, envelope.get("isError"));
		return (Map<String, Object>) envelope.get("result");
	}

	private static Map<String, Object> post(String url, String... form) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < form.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		String text = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return (Map<String, Object>) Json.parse(text);
	}
}
