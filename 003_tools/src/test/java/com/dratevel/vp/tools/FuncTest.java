/*
 * Tests Func's string helpers: card number widening, URL escaping, date checks, area codes by
 * number shape and the CTI key list.
 */
package com.dratevel.vp.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FuncTest {

	@Test
	public void translateCardNoAddsCenturyAndCheckCode() {
		// The 15-digit number gains "19" after its first six digits and a final character, here X,
		// at the end; input that is too short or holds a non-digit gives null.
		assertEquals("11010519491231002X", Func.translateCardNo("110105491231002"));
		assertNull(Func.translateCardNo("1234"));
		assertNull(Func.translateCardNo("11010549123100A"));
	}

	@Test
	public void encodeAndDecodeUrlRoundTrip() {
		String text = "a-b.c,d#e:f;g%h";
		// Each punctuation mark, '-' and '.' included, becomes % plus two upper-case hex digits;
		// null encodes to an empty string.
		assertEquals("a%2Db%2Ec%2Cd%23e%3Af%3Bg%25h", Func.encodeUrl(text));
		assertEquals(text, Func.decodeUrl(Func.encodeUrl(text)));
		assertEquals("", Func.encodeUrl(null));
	}

	@Test
	public void checkDatesRejectWrongLengthYearMonthAndDay() {
		assertTrue(Func.checkDateYYYYMM("202612"));
		assertFalse(Func.checkDateYYYYMM("202613"));
		assertFalse(Func.checkDateYYYYMM("18991"));
		assertTrue(Func.checkDateYYYYMMDD("20261210"));
		assertFalse(Func.checkDateYYYYMMDD("20261232"));
		assertFalse(Func.checkDateYYYYMMDD("2026121"));
	}

	@Test
	public void areaCodeByNumberKind() {
		// Codes follow the number's shape: eleven digits starting with 1 give 100, eight digits
		// give 021, and a number too short gives 000.
		assertEquals("100", Func.getAreaCode("15512113456"));
		assertEquals("021", Func.getAreaCode("62345678"));
		assertEquals("010", Func.getAreaCode("1062345678"));
		assertEquals("021", Func.getAreaCode("2162345678"));
		assertEquals("0512", Func.getAreaCode("51262345678"));
		assertEquals("0086", Func.getAreaCode("0862162345678"));
		assertEquals("000", Func.getAreaCode("123"));
	}

	@Test
	public void ctiKeysAreJoinedWithColons() {
		String keys = Func.getCTIKesString();
		assertTrue(keys.startsWith("SITE:ANI:dnis:CallId"));
	}
}
