/*
 * Builds request messages as XML strings and reads response messages into a flat table.
 * buildRequest joins the declaration and a Request element holding the Head from buildHead and the
 * Body from buildBody. buildBody relies on buildElements and buildElement to turn parallel key and
 * value arrays into child elements. parseResponse walks a pull parser up to a Response element and
 * copies the text of the children of Head, Body and Signature into a Hashtable keyed by tag name.
 * All methods are static and keep no state between calls.
 */
package com.renlelio.SecureCredential.agent.util;

import android.text.TextUtils;

import com.renlelio.SecureCredential.agent.model.message.Head;

import java.io.IOException;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 通信报文组包
 */
public final class PacketBuilder {
	public static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
	public static final String REQUEST_START = "<Request>";
	public static final String REQUEST_END = "</Request>";

	public static final String HEAD_START = "<Head>";
	public static final String HEAD_END = "</Head>";

	public static final String BODY_START = "<Body>";
	public static final String BODY_END = "</Body>";
	
	/**
	 * Tag passed to Logger when reading a response field fails.
	 */
	private static String logTag = "XmlUtil.java";
	
	/**
	 * 生成Head元素
	 * 
	 * @param head
	 *            Head对象
	 * @return Head元素的报文
	 */
	public static String buildHead(Head head) {
		// Getter results are appended as they are, so a null value becomes the text "null" and the
		// flag becomes "true" or "false".
		StringBuffer sb = new StringBuffer(HEAD_START);
		sb.append("<ActionCode>").append(head.getActionCode()).append("</ActionCode>");
		sb.append("<TransactionID>").append(head.getTransactionId()).append("</TransactionID>");
		sb.append("<Version>").append(head.getVersion()).append("</Version>");
		sb.append("<ProcessTime>").append(head.getProcessTime()).append("</ProcessTime>");
		sb.append("<MessageName>").append(head.getMessageName()).append("</MessageName><testAppFlag>").append(head.isFlag())
				.append("</testAppFlag>");
		sb.append(HEAD_END);
		return sb.toString();
	}

	/**
	 * 生成XML报文
	 * 
	 * @param head
	 *            Head元素,必须.
	 * @param bodyKeys
	 *            Body元素关键字,可以为null
	 * @param bodyValues
	 *            Body元素值
	 * @return XML报文
	 */
	public static String buildRequest(Head head, String[] bodyKeys, String[] bodyValues) {
		StringBuffer sb = new StringBuffer(XML_HEADER);
		// The head must not be null, since buildHead calls its getters directly.
		sb.append(REQUEST_START).append(buildHead(head));
		sb.append(buildBody(bodyKeys, bodyValues));
		sb.append(REQUEST_END);
		return sb.toString();
	}

	/**
	 * 生成xml元素
	 * 
	 * @param key
	 *            xml元素名
	 * @param value
	 *            xml元素值
	 * @return xml元素的报文
	 */
	public static String buildElement(String key, String value) {
		StringBuffer element = new StringBuffer("<");
		element.append(key).append(">");
		// A null value yields an empty element, so key "A" gives "<A></A>".
		if (value == null) {
			value = "";
		}
		// Only the value is escaped with htmlEncode, so "x<y" becomes "x&lt;y"; the key is written
		// as given and must already be a valid tag name.
		element.append(TextUtils.htmlEncode(value)).append("</").append(key).append(">");
		return element.toString();
	}

	/**
	 * 生成body报文.
	 * 
	 * @param bodyKeys
	 *            Body元素的所用有关键字,如果为null,则生成<Body></Body>空元素
	 * @param bodyValues
	 *            Body元素的所有值,如果为null,则生成<Body></Body>空元素
	 * 
	 * @return Body元素的报文
	 */
	public static String buildBody(String[] bodyKeys, String[] bodyValues) {
		StringBuffer sb = new StringBuffer(BODY_START);
		String elements = buildElements(bodyKeys, bodyValues);
		// buildElements returns null for missing or mismatched arrays, and the result is then
		// "<Body></Body>".
		if (elements == null) {
			elements = "";
		}
		sb.append(elements).append(BODY_END);
		return sb.toString();
	}

	/**
	 * 生成xml子元素
	 * 
	 * @param keys
	 *            关键字
	 * @param values
	 *            对应的值，可以为null
	 * @return xml子元素的报文
	 */
	public static String buildElements(String[] keys, String[] values) {
		// Keys and values are paired by index, so both arrays must exist and have the same length,
		// or no elements are built.
		if (keys == null || values == null || keys.length != values.length) {
			return null;
		}
		StringBuffer element = new StringBuffer();
		for (int i = 0; i < values.length; i++) {
			element.append(buildElement(keys[i], values[i]));
		}
		return element.toString();
	}
	/**
	 * 解析响应报文
	 * @param parser 报文
	 * @return 所有有效字段
	 * @throws IOException 异常
	 * @throws XmlPullParserException 异常
	 */
	public static Hashtable parseResponse(XmlPullParser parser) throws IOException, XmlPullParserException {
		// Returns null unless the first tag is Response, compared without regard to case.
		if (parser.nextTag() != XmlPullParser.START_TAG || !"Response".equalsIgnoreCase(parser.getName())) {
			return null;
		}
		Hashtable map = new Hashtable();
		while (parser.nextTag() != XmlPullParser.END_TAG) {
			// 只处理Head,Body和Signature标签.
			parser.require(XmlPullParser.START_TAG, null, null);
			String name = parser.getName();
			if (!("Head".equalsIgnoreCase(name) || "Body".equalsIgnoreCase(name) || "Signature".equalsIgnoreCase(name))) {
				continue;
			}
			// 其所有子标签都添加到map中
			while (parser.nextTag() != XmlPullParser.END_TAG) {
				parser.require(XmlPullParser.START_TAG, null, null);
				String tName = parser.getName();
				// AgentVersion is treated as a container: each of its children is stored, and the
				// AgentVersion name itself gets no entry.
				if("AgentVersion".equalsIgnoreCase(tName)){
					//如果有子标签.
					while(parser.nextTag() != XmlPullParser.END_TAG){
						parser.require(XmlPullParser.START_TAG, null, null);
						 // Entries are keyed by tag name only, so a later tag with the same name,
						 // even in another section, replaces the earlier value.
						 map.put(parser.getName(), parser.nextText());
					}
					continue;
				}
				try {
					
					// nextText reads the element's text and moves to its end tag; an exception
					// here is logged rather than thrown.
					map.put(tName, parser.nextText());
				} catch (Exception e) {
					Logger.log(logTag, "xmlParser:"+e.toString(), "E");
				}
			}
		}
		return map;
	}
}
