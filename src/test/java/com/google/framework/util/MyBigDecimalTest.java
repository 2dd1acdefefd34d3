package com.google.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The money rules of the order payment (ActivityOrderConfirm, its menu and the ticket adapter). */
@RunWith(RobolectricTestRunner.class)
public class MyBigDecimalTest {

	@Test
	public void paymentRules() {
		// seat price 35.5 (a float, through Float.toString) times 2 tickets, in place
		MyBigDecimal seat = new MyBigDecimal(Float.toString(35.5f));
		seat.mul(new MyBigDecimal(Integer.toString(2)));
		MyBigDecimal pay = new MyBigDecimal("0");
		pay.add(seat);
		assertEquals("71.00", pay.getDisplayString());

		// a 0.8 discount ticket (float tail) on 2 tickets of 5000 rounds to whole hundredths
		String couponfee = new BigDecimal(1).subtract(new BigDecimal(0.8f)).multiply(new BigDecimal(5000f))
				.multiply(new BigDecimal(2)).toPlainString();
		MyBigDecimal cut = new MyBigDecimal(new MyBigDecimal(couponfee).getBigDecimalString(0));
		assertEquals("2000", cut.getBigDecimalString());

		// due = (pay - cut) * 0.01 only while pay is strictly greater
		MyBigDecimal total = new MyBigDecimal("10000");
		assertTrue(MyBigDecimal.isMax(total, cut));
		assertFalse(MyBigDecimal.isMax(new MyBigDecimal("2000.00"), cut));
		MyBigDecimal due = MyBigDecimal.twoValueSub(total, cut);
		due.mul(new MyBigDecimal("0.01"));
		assertEquals("80.00", due.getDisplayString());

		// score -> tmb -> rmb through the ratios "100/1" and "1/10": 500 score is 0.5 rmb, 50 hundredths
		MyBigDecimal tmb = MyBigDecimal.twoValueDiv(MyBigDecimal.twoValueMul(new MyBigDecimal("500"), new MyBigDecimal("1")), new MyBigDecimal("100"));
		MyBigDecimal rmb = MyBigDecimal.twoValueDiv(MyBigDecimal.twoValueMul(tmb, new MyBigDecimal("1")), new MyBigDecimal("10"));
		assertEquals("50", MyBigDecimal.twoValueMul(rmb, new MyBigDecimal("100")).getBigDecimalString(0));
		// a quotient without end does not throw
		assertEquals("0.333", MyBigDecimal.twoValueDiv(new MyBigDecimal("1"), new MyBigDecimal("3")).getBigDecimalString(3));

		// a rate ticket of 0.85 shows as 8.5
		assertEquals("8.5", MyBigDecimal.twoValueMul(new MyBigDecimal(Float.toString(0.85f)), new MyBigDecimal("10")).getBigDecimalString(1));
	}
}
