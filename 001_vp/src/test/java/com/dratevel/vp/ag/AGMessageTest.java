/*
 * Checks the AG message classes without any server: the availability check of AGRequest3001, and
 * how AGResponse reads a flat map. The field and record helpers build the nested shape that the
 * response parses. A body field is a map holding its name under "field.name" and its value under
 * "field". A record is a map whose "struct.field" entry lists such fields.
 */
package com.dratevel.vp.ag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AGMessageTest {

	private static Map<String, Object> field(String name, String value) {
		Map<String, Object> field = new HashMap<String, Object>();
		field.put("field.name", name);
		field.put("field", value);
		return field;
	}

	private static Map<String, Object> record(Map<String, Object>... fields) {
		Map<String, Object> struct = new HashMap<String, Object>();
		struct.put("struct.field", Arrays.asList(fields));
		return struct;
	}

	@Test
	public void request3001IsAvailableOnlyWithCardAndNeededPassword() {
		AGRequest3001 request = new AGRequest3001();
		assertEquals("3001", request.getCode());
		// A fresh request has no card code, so the check fails and leaves its reason in
		// getLastErrorMsg.
		assertFalse(request.isAvailable());
		assertEquals("CardCode Is Empty.", request.getLastErrorMsg());

		request.setCardCode("5502162000000398");
		assertTrue(request.isAvailable());

		// Flag 1 makes a password required, so the request is unavailable again until one is set.
		request.setPasswordFlag(1);
		assertFalse(request.isAvailable());
		assertEquals("Password Is Empty.", request.getLastErrorMsg());
		request.setPassword("123456");
		assertTrue(request.isAvailable());
		assertEquals("123456", request.getValue(AGRequest3001.KEY_Password));
	}

	@Test
	public void responseReadsHeadBodyAndRecords() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("agw.head.trade", "3006");
		map.put("agw.head.errorcode", "000000");
		map.put("agw.body.field", Arrays.asList(field("backCount", "2"), field("name", "ZHANG")));
		List<Map<String, Object>> records = Arrays.asList(record(field("amount", "10.50")), record(field("amount", "3")));
		map.put("agw.body.list.struct", records);

		AGResponse response = new AGResponse(map);
		assertEquals("3006", response.getCode());
		assertEquals("000000", response.getErrorCode());
		assertEquals("ZHANG", response.getValue("name"));
		// A missing field reads as an empty string, not as null.
		assertEquals("", response.getValue("missing"));
		assertEquals(2, response.getRecordCount());
		assertEquals(10.5f, response.getRecordFloatValue(0, "amount"), 0.001);
		assertEquals(3, response.getRecordIntValue(1, "amount"));
		// Index 2 is one past the two records, and it also reads as an empty string.
		assertEquals("", response.getRecordValue(2, "amount"));
	}
}
