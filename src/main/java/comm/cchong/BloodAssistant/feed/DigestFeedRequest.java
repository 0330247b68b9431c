/*
 * Fetches one page of a digest feed as XML from a fixed remote host and turns it into a list of
 * FeedItem objects. getUrl joins getServerAddress with buildUrlQuery. parseResponseString walks
 * the DOM and builds one item per mblog element directly under the root. A parse failure yields a
 * RequestResult whose data is null instead of a list.
 */
package comm.cchong.BloodAssistant.feed;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.GetRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class DigestFeedRequest extends GetRequest {

	/**
	 * Substituted into the query unchecked, so any int, including zero or a negative, goes into
	 * the URL as is.
	 */
	private int page;

	public DigestFeedRequest(int page, OperationCallback callback)
	{
		super(callback);
		this.page = page;
	}

	@Override
	public final String buildUrlQuery() {
		String str = "/interface/f/ttt/v3/getdigestmblog.php?cat=51&cid=72&wm=4883&page=%d&pagesize=21&verify=6a3f77fd&picsize=690";

		// Only the page varies: page 3 gives page=3, while the page size stays at 21.
		return String.format(str, this.page);
	}

	@Override
	protected final String getServerAddress() {
		return "http://api.weibo.cn";
	}

	@Override
	protected final String getUrl() {
		String urlQuery = buildUrlQuery();

		return getServerAddress() + urlQuery;
	}

	@Override
	protected final RequestResult parseResponseString(Context context,
			String response) {
		ArrayList arrayList;
		
		arrayList = new ArrayList<FeedItem>();

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Keep the parser from resolving DOCTYPE declarations and external entities
		try
		{
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// the platform parser does not support this feature
		}
		// Still applied when the feature above is unsupported and skipped.
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder;
		try
		{
			builder = factory.newDocumentBuilder();
			// The UTF-8 name is fixed, and an UnsupportedEncodingException is an IOException, so
			// the catch below handles it.
			InputSource inputSource = new InputSource(new ByteArrayInputStream(
					response.getBytes("utf-8")));
			Document document = builder.parse(inputSource);
			Element root = document.getDocumentElement();
			NodeList nodeList = root.getChildNodes();
			if (nodeList != null)
			{
				for (int i = 0; i < nodeList.getLength(); i++)
				{
					Node node = nodeList.item(i);
					// Whitespace text between elements is named #text, so it falls through here.
					if(node.getNodeName().equals("mblog"))
					{
						NodeList nodeList2 = node.getChildNodes();
						if(nodeList2 != null)
						{
							FeedItem item = new FeedItem();
							for(int j = 0; j < nodeList2.getLength(); j++)
							{
								Node node2 = nodeList2.item(j);
								// Whitespace text nodes and empty elements have no first child, so
								// they are skipped and the field keeps null.
								if(node2.getFirstChild() == null) continue;
								{
									if(node2.getNodeName().equals("nick"))
									{
										item.nick = node2.getFirstChild().getNodeValue();
									}
									else if(node2.getNodeName().equals("portrait"))
									{
										item.portrait = node2.getFirstChild().getNodeValue();
									}
									else if(node2.getNodeName().equals("content"))
									{
										item.content = node2.getFirstChild().getNodeValue();
									}
									else if(node2.getNodeName().equals("pic"))
									{
										item.picture = node2.getFirstChild().getNodeValue();
									}
								}
							}
							
							// An mblog with none of the four tags still adds an item with every
							// field null.
							arrayList.add(item);
						}
					}
				}
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			// Items read before the error are dropped, so callers see null data, not a partial
			// list.
			arrayList = null;
		} catch (SAXException e) {
			e.printStackTrace();
			arrayList = null;
		} catch (IOException e) {
			e.printStackTrace();
			arrayList = null;
		}
		
		return new RequestResult(arrayList);
	}

}
