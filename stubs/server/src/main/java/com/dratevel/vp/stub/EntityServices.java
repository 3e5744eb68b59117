/*
 * Stand-in for the voice platform's entity services (exported by its Config service):
 * each interface Config asks for is served as SQL over the H2 database that
 * ConnectionFactory opened, rows mapped to the entities through their @Table/@Column.
 * Only the methods the project calls are served; any other answers PersistenceException.
 */
package com.dratevel.vp.stub;

import com.dratevel.db.ConnectionFactory;
import com.dratevel.vp.config.entity.ActiveVoice;
import com.dratevel.vp.config.entity.Application;
import com.dratevel.vp.config.entity.CardBIN;
import com.dratevel.vp.config.entity.CodeBase;
import com.dratevel.vp.config.entity.CodeType;
import com.dratevel.vp.config.entity.Conf;
import com.dratevel.vp.config.entity.Consumer;
import com.dratevel.vp.config.entity.FaxLog;
import com.dratevel.vp.config.entity.Gift;
import com.dratevel.vp.config.entity.Holiday;
import com.dratevel.vp.config.entity.KeyCustomerInfo;
import com.dratevel.vp.config.entity.PersonalMenu;
import com.dratevel.vp.config.entity.SpecialPhoneNo;
import com.dratevel.vp.config.entity.TradeErrorCode;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Table;

public class EntityServices implements InvocationHandler
{
	private static Map<Class<?>, Remote> exported = new HashMap<Class<?>, Remote>();

	private Class<?> service;

	private EntityServices(Class<?> service)
	{
		this.service = service;
	}

	/** The exported service for an entity service interface (one per interface). */
	public static synchronized Remote get(Class<?> clazz) throws java.rmi.RemoteException
	{
		Remote remote = exported.get(clazz);
		if (remote == null)
		{
			remote = (Remote) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] { clazz }, new EntityServices(clazz));
			UnicastRemoteObject.exportObject(remote, 0);
			exported.put(clazz, remote);
		}
		return remote;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
	{
		if (method.getDeclaringClass() == Object.class)
			return method.invoke(this, args);
		Date date = args != null && args.length > 0 && args[args.length - 1] instanceof Date ? (Date) args[args.length - 1] : new Date();
		String day = new SimpleDateFormat("yyyyMMdd").format(date);
		switch (service.getSimpleName() + "." + method.getName())
		{
		case "ConfEntityService.findByTypeId":
			return find(method, Conf.class, "WHERE ATYPEID = ? ORDER BY CAST(ACONFID AS INT)", args);
		case "ConfEntityService.findByTypeIdAndKey":
			return find(method, Conf.class, "WHERE ATYPEID = ? AND AKEY = ? ORDER BY CAST(ACONFID AS INT)", args);
		case "CardBINEntityService.getCardBIN": // 最长前缀匹配
			return find(method, CardBIN.class, "WHERE ? LIKE ABIN || '%' ORDER BY LENGTH(ABIN) DESC", args);
		case "CardBINEntityService.getCardBINByType":
			return find(method, CardBIN.class, "WHERE ACARDTYPE = ?", args);
		case "KeyCustomerInfoEntityService.findByCardNo":
			return find(method, KeyCustomerInfo.class, "WHERE ACARDNO = ?", args);
		case "KeyCustomerInfoEntityService.findByPhoneNo":
			return find(method, KeyCustomerInfo.class, "WHERE APHONENO = ?", args);
		case "PersonalMenuEntityService.getPersonalMenu":
			return find(method, PersonalMenu.class, "WHERE ACARDNO = ?", args);
		case "GiftEntityService.getGiftByCode":
			return find(method, Gift.class, "WHERE AGIFTCODE = ?", args);
		case "TradeErrorCodeEntityService.getTradeErrorCode":
			return find(method, TradeErrorCode.class, "WHERE ACODE = ?", args);
		case "ApplicationEntityService.getApplication":
			return find(method, Application.class, "WHERE ACERTNO = ?", args);
		case "HolidayEntityService.getHoliday":
		case "HolidayEntityService.isHoliday":
			return find(method, Holiday.class, "WHERE CAST(DHOLIDAY AS DATE) = CAST(? AS DATE)", args);
		case "ActiveVoiceEntityService.getActiveVoice":
			return find(method, ActiveVoice.class, "WHERE CAST(? AS DATE) BETWEEN DBEGINDATE AND DENDDATE", args);
		case "ConsumerEntityService.getConsumerByOfficePhone":
			return find(method, Consumer.class, "WHERE PHONECOMP = ?", args);
		case "ConsumerEntityService.getConsumerByHomePhone":
			return find(method, Consumer.class, "WHERE PHONEHOME = ?", args);
		case "ConsumerEntityService.getConsumerByTelephone":
			return find(method, Consumer.class, "WHERE CFP_TEL = ?", args);
		case "SpecialPhoneNoEntityService.findByPhoneNo":
			return find(method, SpecialPhoneNo.class, "WHERE APHONENO = ?", args);
		case "SpecialPhoneNoEntityService.findByAreaCode": // 区号记录不带电话号码
			return find(method, SpecialPhoneNo.class, "WHERE AAREACODE = ? AND APHONENO IS NULL", args);
		case "CodeBaseEntityService.findByCodeType":
			return find(method, CodeBase.class, "WHERE ACODETYPE = ? ORDER BY ACODE", args);
		case "CodeBaseEntityService.isJapaneseWorkday": // 代码为强制工作日yyyyMMdd
			return find(method, CodeBase.class, "WHERE ACODETYPE = ? AND ACODE = ?", CodeType.JapaneseWorkDay, day);
		case "CodeBaseEntityService.isCancellationWorkday":
			return find(method, CodeBase.class, "WHERE ACODETYPE = ? AND ACODE = ?", CodeType.CancellationWorkday, day);
		case "CodeBaseEntityService.isWorkTime": // 代码为时间段HHmm-HHmm
			return find(method, CodeBase.class, "WHERE ACODETYPE = ? AND ACODE LIKE '____-____' AND ? BETWEEN LEFT(ACODE, 4) AND RIGHT(ACODE, 4)",
					CodeType.WorkTime, new SimpleDateFormat("HHmm").format(date));
		case "FaxLogEntityService.getFaxLog": // 流水号以yyyyMMdd开头：当天发往该号码的传真
			return find(method, FaxLog.class, "WHERE AFAXTEL = ? AND ASEQNO LIKE ?", args[0], day + "%");
		default:
			if (method.getName().equals("create") && args.length == 1)
			{
				insert(args[0]);
				return null;
			}
			throw new PersistenceException("Not served by the stand-in: " + service.getSimpleName() + "." + method.getName());
		}
	}

	/** Rows as the method's return type: a List, the first entity (or null), or whether any matched. */
	private static Object find(Method method, Class<?> entity, String where, Object... params) throws PersistenceException
	{
		List<Object> found = new LinkedList<Object>();
		try
		{
			for (Map<String, Object> row : rows("SELECT * FROM " + entity.getAnnotation(Table.class).name() + " " + where, params))
			{
				Object item = entity.getDeclaredConstructor().newInstance();
				for (Field field : entity.getDeclaredFields())
				{
					Column column = field.getAnnotation(Column.class);
					if (column == null || row.get(column.name()) == null)
						continue;
					Object value = row.get(column.name());
					field.setAccessible(true);
					field.set(item, field.getType() == String.class ? String.valueOf(value) : value);
				}
				found.add(item);
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new PersistenceException(e.toString());
		}
		if (method.getReturnType() == List.class)
			return found;
		if (method.getReturnType() == boolean.class)
			return !found.isEmpty();
		return found.isEmpty() ? null : found.get(0);
	}

	private static void insert(Object entity) throws PersistenceException
	{
		List<String> columns = new LinkedList<String>();
		List<Object> values = new LinkedList<Object>();
		try
		{
			for (Field field : entity.getClass().getDeclaredFields())
			{
				Column column = field.getAnnotation(Column.class);
				field.setAccessible(true);
				if (column == null || field.get(entity) == null)
					continue;
				columns.add(column.name());
				values.add(field.get(entity));
			}
		}
		catch (IllegalAccessException e)
		{
			throw new PersistenceException(e.toString());
		}
		String marks = String.join(", ", java.util.Collections.nCopies(columns.size(), "?"));
		update("INSERT INTO " + entity.getClass().getAnnotation(Table.class).name() + " (" + String.join(", ", columns) + ") VALUES (" + marks + ")",
				values.toArray());
	}

	private static PreparedStatement prepare(Connection connection, String sql, Object... params) throws SQLException
	{
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < params.length; i++)
			statement.setObject(i + 1, params[i] instanceof Date ? new Timestamp(((Date) params[i]).getTime()) : params[i]);
		return statement;
	}

	/** Each row as column label (upper case) to value; dates come back as java.util.Date. */
	static List<Map<String, Object>> rows(String sql, Object... params) throws PersistenceException
	{
		Connection connection = ConnectionFactory.getInstance().getConnection();
		List<Map<String, Object>> rows = new LinkedList<Map<String, Object>>();
		synchronized (connection)
		{
			try (PreparedStatement statement = prepare(connection, sql, params); ResultSet rs = statement.executeQuery())
			{
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next())
				{
					Map<String, Object> row = new LinkedHashMap<String, Object>();
					for (int i = 1; i <= meta.getColumnCount(); i++)
					{
						Object value = rs.getObject(i);
						row.put(meta.getColumnLabel(i).toUpperCase(), value instanceof Timestamp ? new Date(((Timestamp) value).getTime()) : value);
					}
					rows.add(row);
				}
			}
			catch (SQLException e)
			{
				throw new PersistenceException(e.getMessage());
			}
		}
		return rows;
	}

	private static int update(String sql, Object... params) throws PersistenceException
	{
		Connection connection = ConnectionFactory.getInstance().getConnection();
		synchronized (connection)
		{
			try (PreparedStatement statement = prepare(connection, sql, params))
			{
				return statement.executeUpdate();
			}
			catch (SQLException e)
			{
				throw new PersistenceException(e.getMessage());
			}
		}
	}
}
