/*
 * Stand-in for the bank's AG host: answers each trade from the account data in table
 * TAGDATA, keyed by trade, card number (cardCode), bill month (billMonth) and currency
 * (currency), the last two empty for trades without them. Row 0 holds the body fields,
 * rows 1..n the records (their number is the body field backCount); ADATA is
 * "name=value;name=value". Error code 000000 when the card has data for the trade,
 * 000143 when not. A request that is not available is refused with AGException.
 */
package com.dratevel.vp.stub;

import com.dratevel.vp.ag.AGException;
import com.dratevel.vp.ag.AGRequest;
import com.dratevel.vp.ag.AGRequest3001;
import com.dratevel.vp.ag.AGResponse;
import com.dratevel.vp.persistence.db.PersistenceException;
import com.dratevel.vp.service.AGService;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class StubAGService extends BaseService implements AGService
{
	private static final long serialVersionUID = 1L;

	public StubAGService() throws RemoteException
	{
		super("AG", "Bank AG host");
	}

	private static List<Map<String, Object>> fields(Object data)
	{
		List<Map<String, Object>> fields = new LinkedList<Map<String, Object>>();
		for (String pair : String.valueOf(data).split(";"))
		{
			String[] nameValue = pair.split("=", 2);
			if (nameValue[0].isEmpty())
				continue;
			Map<String, Object> field = new HashMap<String, Object>();
			field.put("field.name", nameValue[0]);
			field.put("field", nameValue.length > 1 ? nameValue[1] : "");
			fields.add(field);
		}
		return fields;
	}

	public AGResponse doTrade(String channel, AGRequest request) throws AGException
	{
		if (!request.isAvailable())
			throw new AGException(AGException.CODE_REQUEST_NOT_AVAILABLE, request.getLastErrorMsg());
		List<Map<String, Object>> rows;
		try
		{
			rows = EntityServices.rows("SELECT ARECNO, ADATA FROM TAGDATA WHERE ATRADE = ? AND ACARDNO = ? AND AMONTH = ? AND ACURRENCY = ? ORDER BY ARECNO",
					request.getCode(), request.getValue(AGRequest3001.KEY_CardCode), request.getValue("billMonth"), request.getValue("currency"));
		}
		catch (PersistenceException e)
		{
			throw new AGException(AGException.CODE_SERVER_ACCESS_ERROR, e.getMessage());
		}

		Map<String, Object> response = new HashMap<String, Object>();
		response.put("agw.head.trade", request.getCode());
		response.put("agw.head.app", request.getApp());
		response.put("agw.head.channel", request.getChannel());
		response.put("agw.head.errorcode", rows.isEmpty() ? "000143" : "000000");
		response.put("agw.head.errormsg", rows.isEmpty() ? "No record" : "Success");
		List<Map<String, Object>> body = new LinkedList<Map<String, Object>>();
		List<Map<String, Object>> records = new LinkedList<Map<String, Object>>();
		for (Map<String, Object> row : rows)
		{
			if ((Integer) row.get("ARECNO") == 0)
			{
				body.addAll(fields(row.get("ADATA")));
				continue;
			}
			Map<String, Object> struct = new HashMap<String, Object>();
			struct.put("struct.field", fields(row.get("ADATA")));
			records.add(struct);
		}
		body.addAll(fields("backCount=" + records.size()));
		response.put("agw.body.field", body);
		response.put("agw.body.list.struct", records);
		return new AGResponse(response);
	}
}
