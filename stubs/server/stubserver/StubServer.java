// Stand-in for the app's servers: the news portal (posts, channels, life, TV, on-demand, weather,
// apps, start picture, pages), the user server (login, sign-in, comments, collections, feedback,
// 爆料 uploads, promoters), the push server (message list, update check), the subscription service
// and the live-chat service. The app names them by *.example hosts and reaches this one server
// through the JVM proxy setting; it answers by path, ignores the host, and computes each reply from
// stubs/server/seed.json and the state the requests build. Binds 127.0.0.1 only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public class StubServer {

	/** 种子数据和占位文件所在目录（相对于工程根目录） */
	static final Path DIR = Paths.get("stubs", "server");
	static final String HOST = "http://app.tvstation.example";

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final HttpServer server;
	/** 种子数据；评论、收藏、爆料、用户等状态直接记在这棵树上 */
	private final JsonObject db;
	/** 爆料上传的图片，按爆料id */
	private final Map<String, byte[]> photos = new HashMap<String, byte[]>();
	/** 短信验证码，按手机号 */
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Random random = new Random();

	private StubServer(int port) throws IOException {
		db = JsonParser.parseString(Files.readString(DIR.resolve("seed.json"))).getAsJsonObject();
		// 成批的新闻：post_series每项生成count条，ID从它的ID起依次加1，标题后加序号
		for (JsonObject series : objects(db.getAsJsonArray("post_series"))) {
			for (int i = 0; i < series.get("count").getAsInt(); i++) {
				JsonObject post = series.deepCopy();
				post.remove("count");
				String id = String.valueOf(series.get("ID").getAsInt() + i);
				post.addProperty("ID", id);
				post.addProperty("post_title", str(series, "post_title") + (i + 1));
				post.addProperty("post_link", HOST + "/api/pub/show.ashx?a=post&id=" + id);
				db.getAsJsonArray("posts").add(post);
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** 启动一个新服务器（状态来自种子文件）；port为0时用空闲端口 */
	public static StubServer start(int port) throws IOException {
		return new StubServer(port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** 给该号码发出的短信验证码（短信网关不重建，验证码只记在这里和日志里） */
	public synchronized String smsCode(String tel) {
		return smsCodes.get(tel);
	}

	/** 一张表当前的内容（测试用来查看服务器记下的状态） */
	public synchronized JsonArray table(String name) {
		return db.getAsJsonArray(name).deepCopy();
	}

	/** 从一张表里删掉一行（测试用来减少数据） */
	public synchronized void remove(String name, int index) {
		db.getAsJsonArray(name).remove(index);
	}

	/** 往一张表里加一行（测试用来备下更多数据） */
	public synchronized void insert(String name, JsonObject row) {
		db.getAsJsonArray(name).add(row);
	}

	/** 应答：状态码、类型和内容 */
	private static class Reply {
		final int status;
		final String type;
		final byte[] body;

		Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			reply = route(new StubRequest(exchange));
		} catch (RuntimeException e) {
			reply = text(500, "text/plain; charset=utf-8", e.toString());
		}
		exchange.getResponseHeaders().set("Content-Type", reply.type);
		exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply.body);
		out.close();
	}

	/** 按路径分派，不看主机名 */
	private Reply route(StubRequest r) throws IOException {
		String p = r.path.toLowerCase();
		switch (p) {
		case "/api/ex/posts.ashx": return json(home(r));
		case "/api/posts.ashx":
		case "/new2014/posts.ashx": return json(posts(r));
		case "/api/posts_tuji.ashx": return json(tuji(r));
		case "/zhibo/reply.ashx": return json(live(r));
		case "/api/cart.ashx": return json(list(page(where("channels", o -> has(o, "group", r.get("category"))), r)));
		case "/api/life.ashx": return json(list(page(where("merchants", o -> has(o, "category", r.get("category"))), r)));
		case "/api/ex/tv.ashx": return json(list(where("tv", o -> has(o, "c", r.get("c")))));
		case "/api/ex/dianbo.ashx": return json(list(page(where("dianbo", o -> has(o, "c", r.get("c"))
				&& (r.get("c").equals("a") || has(o, "cid", r.get("cid")))), r)));
		case "/api/weather/weather.ashx": return json(list(Collections.singletonList(db.getAsJsonObject("weather"))));
		case "/api/apply.ashx": return json(list(where("apps", o -> true)));
		case "/api/list.ashx": return json(list(page(where("messages", o -> has(o, "aid", r.get("aid"))), r)));
		case "/api/comments.ashx": return json(r.get("action").equals("add") ? addComment(r) : comments(r));
		case "/api/user_collection.ashx": return json(collections(r));
		case "/api/ex/user_collection.ashx": return json(collect(r));
		case "/api/feedback.ashx": return json(feedback(r));
		case "/api/user.ashx": return json(sign(r));
		case "/api/login.ashx": return json(login(r));
		case "/api/baoliao.ashx": return json(baoliao(r));
		case "/api/tuiguang.ashx":
		case "/api/ex/tuiguang.ashx": return r.get("action").equals("saoma") ? promoterPage(r) : json(promote(r));
		case "/api/subscribelist.ashx": return json(tenants(r, o -> true, false));
		case "/api/subscribetj.ashx": return json(tenants(r, o -> o.get("recommend").getAsBoolean(), true));
		case "/api/mysubscribe.ashx": return json(tenants(r,
				o -> List.of(r.get("tenantId").split(",")).contains(o.get("id").getAsString()), true));
		case "/apns.ashx": return update(r);
		case "/api/ad_start.ashx": return text(200, "text/plain; charset=utf-8", str(db.getAsJsonObject("app"), "startPic"));
		case "/api/pub/show.ashx":
		case "/m/pub/show.ashx": return showPage(r); // 分享出去的链接（api换成m）
		case "/api/pub/shop.ashx": return listPage(db.getAsJsonObject("pages").getAsJsonObject("shop"), where("merchants", o -> true), "title");
		case "/forum.php": return listPage(db.getAsJsonObject("pages").getAsJsonObject("forum"), where("tips", o -> true), "des");
		case "/api/subscribe/sublist.html": return listPage(find("tenants", "id", r.get("id")),
				where("tenant_items", o -> has(o, "tenant", r.get("id"))), "title");
		case "/interface/wap/tenantshow/": return page(find("tenant_items", "id", r.get("id")), "title", "description");
		case "/zhibo/zhibo.aspx": return listPage(pick(find("posts", "ID", r.get("category")), "post_title"),
				where("live_messages", o -> has(o, "LCID", r.get("category"))), "Rcont");
		}
		if (p.startsWith("/update/")) {
			return new Reply(200, "application/vnd.android.package-archive", Files.readAllBytes(DIR.resolve("files/update.apk")));
		}
		if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif")) {
			// 爆料上传的图片按id取回，其余图片都是占位图
			String name = p.substring(p.lastIndexOf('/') + 1, p.lastIndexOf('.'));
			if (p.startsWith("/img/baoliao/") && photos.containsKey(name)) {
				return new Reply(200, "image/jpeg", photos.get(name));
			}
			return new Reply(200, "image/png", Files.readAllBytes(DIR.resolve("files/placeholder.png")));
		}
		return text(404, "text/plain; charset=utf-8", "not found: " + r.path);
	}

	// ---------------------------------------------------------------- 新闻

	/** 首页：[ad轮播, toutiao本地头条, baoliao最新爆料, shop联盟商家, ad1商业轮播] */
	private JsonObject home(StubRequest r) {
		List<JsonObject> tips = where("tips", o -> true);
		Collections.reverse(tips);
		List<JsonObject> baoliao = new ArrayList<JsonObject>();
		for (JsonObject tip : tips.subList(0, Math.min(5, tips.size()))) {
			baoliao.add(tipItem(tip));
		}
		List<JsonObject> shop = new ArrayList<JsonObject>();
		for (JsonObject m : where("merchants", o -> o.get("featured").getAsBoolean())) {
			JsonObject item = new JsonObject();
			item.add("ID", m.get("id"));
			item.add("post_title", m.get("title"));
			item.addProperty("post_content", str(m, "address"));
			item.add("item_small_pic", m.get("picurl"));
			item.add("post_link", m.get("link"));
			item.addProperty("post_hd", "shop");
			shop.add(item);
		}
		JsonArray data = new JsonArray();
		data.add(section("ad", postItems(where("posts", o -> str(o, "post_hd").equals("1")))));
		data.add(section("toutiao", postItems(page(where("posts", o -> has(o, "category", r.get("category"))), r))));
		data.add(section("baoliao", baoliao));
		data.add(section("shop", first(shop, 3)));
		data.add(section("ad1", where("ads", o -> true)));
		JsonObject reply = new JsonObject();
		reply.addProperty("error", "0");
		reply.add("data", data);
		return reply;
	}

	private JsonObject tipItem(JsonObject tip) {
		JsonObject item = new JsonObject();
		item.add("ID", tip.get("id"));
		item.addProperty("post_title", str(tip, "name") + "爆料");
		item.add("post_content", tip.get("des"));
		item.add("item_small_pic", tip.get("photo"));
		item.addProperty("post_link", HOST + "/api/pub/show.ashx?a=baoliao&id=" + str(tip, "id"));
		item.addProperty("post_hd", "");
		return item;
	}

	/** 新闻列表（频道、活动、娱乐、专题、直播）：按category筛选、分页 */
	private JsonObject posts(StubRequest r) {
		return list(postItems(page(where("posts", o -> has(o, "category", r.get("category"))), r)));
	}

	/** 新闻条目：去掉内部的category；图集（post_cart为1，图集id即文章ID）的pics为前三张图的地址，逗号隔开 */
	private List<JsonObject> postItems(List<JsonObject> posts) {
		List<JsonObject> items = new ArrayList<JsonObject>();
		for (JsonObject post : posts) {
			JsonObject item = post.deepCopy();
			item.remove("category");
			if (str(post, "post_cart").equals("1")) {
				List<String> pics = new ArrayList<String>();
				for (JsonObject pic : first(pictures(str(post, "ID")), 3)) {
					pics.add(str(pic, "item_small_pic"));
				}
				item.addProperty("pics", String.join(",", pics));
			}
			items.add(item);
		}
		return items;
	}

	/** 图集的图片，条目形状同新闻条目，post_link为大图地址 */
	private JsonObject tuji(StubRequest r) {
		List<JsonObject> items = new ArrayList<JsonObject>();
		for (JsonObject pic : page(pictures(r.get("category")), r)) {
			JsonObject item = pic.deepCopy();
			item.add("post_link", pic.get("item_small_pic"));
			item.addProperty("post_cart", "1");
			item.addProperty("post_hd", "");
			items.add(item);
		}
		return list(items);
	}

	private List<JsonObject> pictures(String tujiId) {
		JsonObject tuji = find("tuji", "id", tujiId);
		return tuji == null ? new ArrayList<JsonObject>() : objects(tuji.getAsJsonArray("pics"));
	}

	/** 直播：head为该直播的场次，data为图文消息 */
	private JsonObject live(StubRequest r) {
		JsonObject reply = list(page(where("live_messages", o -> has(o, "LCID", r.get("category"))), r));
		reply.add("head", GSON.toJsonTree(where("live_sessions", o -> has(o, "LCID", r.get("category")))));
		return reply;
	}

	// ---------------------------------------------------------------- 用户

	private JsonObject comments(StubRequest r) {
		List<JsonObject> all = where("comments", o -> has(o, "post_id", r.get("post_id")));
		Collections.reverse(all);
		List<JsonObject> items = new ArrayList<JsonObject>();
		for (JsonObject c : page(all, r)) {
			JsonObject user = find("users", "user_id", str(c, "user_id"));
			JsonObject item = c.deepCopy();
			item.addProperty("comment_author", user == null ? "网友" : str(user, "display_name"));
			item.addProperty("user_head", user == null ? str(db.getAsJsonObject("app"), "defaultHead") : str(user, "user_head"));
			items.add(item);
		}
		return list(items);
	}

	private JsonObject addComment(StubRequest r) {
		if (find("users", "user_id", r.get("user_id")) == null) {
			return result("1", "请先登录");
		}
		if (r.get("comment_content").trim().isEmpty()) {
			return result("1", "评论内容不能为空");
		}
		JsonObject c = new JsonObject();
		c.addProperty("ID", String.valueOf(db.getAsJsonArray("comments").size() + 1));
		c.addProperty("post_id", r.get("post_id"));
		c.addProperty("user_id", r.get("user_id"));
		c.addProperty("comment_content", r.get("comment_content"));
		c.addProperty("comment_date", now());
		c.addProperty("comment_approved", "1");
		db.getAsJsonArray("comments").add(c);
		return result("0", "success");
	}

	/** 我的收藏：收藏的新闻条目，后收藏的在前 */
	private JsonObject collections(StubRequest r) {
		List<JsonObject> posts = new ArrayList<JsonObject>();
		for (JsonObject c : where("collections", o -> has(o, "user_id", r.get("user_id")))) {
			JsonObject post = find("posts", "ID", str(c, "inf_id"));
			if (post != null) {
				posts.add(post);
			}
		}
		Collections.reverse(posts);
		return list(postItems(page(posts, r)));
	}

	/** 收藏/取消收藏：data为"1"已收藏，"0"已取消 */
	private JsonObject collect(StubRequest r) {
		if (find("users", "user_id", r.get("user_id")) == null) {
			return result("1", "请先登录");
		}
		JsonArray all = db.getAsJsonArray("collections");
		for (JsonObject c : where("collections", o -> has(o, "user_id", r.get("user_id")) && has(o, "inf_id", r.get("inf_id")))) {
			all.remove(c);
			return result("0", "0");
		}
		JsonObject c = new JsonObject();
		c.addProperty("user_id", r.get("user_id"));
		c.addProperty("inf_id", r.get("inf_id"));
		all.add(c);
		return result("0", "1");
	}

	private JsonObject feedback(StubRequest r) {
		if (r.get("con").trim().isEmpty()) {
			return result("1", "反馈内容不能为空");
		}
		JsonObject f = new JsonObject();
		f.addProperty("tel", r.get("tel"));
		f.addProperty("con", r.get("con"));
		f.addProperty("time", now());
		db.getAsJsonArray("feedback").add(f);
		return result("0", "success");
	}

	/** 签到：每天一次，加积分；当天再签到得另一句话 */
	private JsonObject sign(StubRequest r) {
		JsonObject user = find("users", "user_id", r.get("user_id"));
		if (user == null) {
			return result("1", "请先登录");
		}
		String today = now().substring(0, 10);
		if (today.equals(str(user, "sign_date"))) {
			return result("1", "今天已经签到过了，明天再来吧！");
		}
		int points = db.getAsJsonObject("app").get("signPoints").getAsInt();
		int total = user.get("user_jf").getAsInt() + points;
		user.addProperty("user_jf", String.valueOf(total));
		user.addProperty("sign_date", today);
		return result("0", "签到成功，积分+" + points + "，当前积分" + total);
	}

	/** 登录（user_email可填邮箱或用户名）。成功时data为用户对象 */
	private JsonObject login(StubRequest r) {
		String email = r.get("user_email");
		String pass = r.get("user_pass");
		for (JsonObject user : where("users", o -> has(o, "user_email", email) || has(o, "user_login", email))) {
			if (str(user, "user_pass").equals(pass)) {
				return loggedIn(user);
			}
		}
		return result("1", "用户名或密码错误");
	}

	private JsonObject loggedIn(JsonObject user) {
		JsonObject reply = new JsonObject();
		reply.addProperty("error", "0");
		reply.add("data", pick(user, "user_id", "display_name", "user_jf", "user_email", "user_head"));
		return reply;
	}

	/** 爆料：文字和图片记下；同一联系方式再传同样内容算重新上传 */
	private JsonObject baoliao(StubRequest r) {
		String name = r.get("name");
		String des = r.get("des");
		String tel = r.get("tel");
		if (des.trim().isEmpty() || tel.trim().isEmpty()) {
			return result("1", "爆料内容和联系方式不能为空");
		}
		JsonObject tip = null;
		for (JsonObject old : where("tips", o -> has(o, "tel", tel) && has(o, "des", des))) {
			tip = old;
		}
		boolean again = tip != null;
		if (!again) {
			tip = new JsonObject();
			tip.addProperty("id", String.valueOf(db.getAsJsonArray("tips").size() + 1));
			tip.addProperty("photo", "");
			db.getAsJsonArray("tips").add(tip);
		}
		tip.addProperty("name", name);
		tip.addProperty("tel", tel);
		tip.addProperty("des", des);
		tip.addProperty("time", now());
		if (r.file != null) {
			photos.put(str(tip, "id"), r.file);
			tip.addProperty("photo", HOST + "/img/baoliao/" + str(tip, "id") + ".jpg");
		}
		return result("0", again ? "重新上传成功" : "success");
	}

	/** 推广员：短信验证码、绑定推广员、推广次数、推广用户、token查询 */
	private JsonObject promote(StubRequest r) {
		String tel = r.get("tel");
		JsonArray promoters = db.getAsJsonArray("promoters");
		switch (r.get("action")) {
		case "sms":
			String code = String.format("%04d", random.nextInt(10000));
			smsCodes.put(tel, code);
			System.out.println("SMS code for " + tel + ": " + code);
			return result("0", "验证码已发送");
		case "add_tgr":
			if (!r.get("code").equals(smsCodes.get(tel))) {
				return result("1", "验证码错误");
			}
			smsCodes.remove(tel);
			if (!promoters.contains(GSON.toJsonTree(tel))) {
				promoters.add(tel);
			}
			return result("0", "suc");
		case "n_tgr":
			JsonObject count = new JsonObject();
			if (!promoters.contains(GSON.toJsonTree(tel))) {
				count.addProperty("error", 1);
				count.addProperty("data", "该号码还不是推广员");
			} else {
				count.addProperty("error", 0);
				count.addProperty("data", String.valueOf(where("promotions", o -> has(o, "tel", tel)).size()));
			}
			return count;
		case "add_user":
			if (!where("promotions", o -> has(o, "tel", tel) && has(o, "token", r.get("token"))).isEmpty()) {
				return result("1", "该号码已经推广过，不能重复推广");
			}
			JsonObject promotion = new JsonObject();
			promotion.addProperty("tel", tel);
			promotion.addProperty("token", r.get("token"));
			promotion.addProperty("time", now());
			db.getAsJsonArray("promotions").add(promotion);
			return result("0", "suc");
		case "token":
			return result("0", where("promotions", o -> has(o, "token", r.get("token"))).isEmpty() ? "0" : "1");
		}
		return result("1", "未知操作");
	}

	// ---------------------------------------------------------------- 订阅

	/** 订阅源列表{"list":[...]}；withItems时每个订阅源带它的文章list */
	private JsonObject tenants(StubRequest r, Predicate<JsonObject> filter, boolean withItems) {
		int size = r.getInt("pageSize", 15);
		List<JsonObject> all = where("tenants", filter);
		int from = Math.min(all.size(), (r.getInt("pageIndex", 1) - 1) * size);
		JsonArray list = new JsonArray();
		for (JsonObject t : all.subList(from, Math.min(all.size(), from + size))) {
			JsonObject item = t.deepCopy();
			if (withItems) {
				item.add("list", GSON.toJsonTree(where("tenant_items", o -> has(o, "tenant", str(t, "id")))));
			}
			list.add(item);
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("error", "0");
		reply.add("list", list);
		return reply;
	}

	// ---------------------------------------------------------------- 推送与更新

	/** 发布版本号为versionCode的版本（检查更新答它） */
	public synchronized void setVersionCode(int versionCode) {
		db.getAsJsonObject("app").addProperty("versionCode", versionCode);
	}

	/** 检查更新：答"版本号#安装包地址#版本名" */
	private Reply update(StubRequest r) {
		JsonObject app = db.getAsJsonObject("app");
		return text(200, "text/plain; charset=utf-8",
				app.get("versionCode").getAsInt() + "#" + str(app, "apkUrl") + "#" + str(app, "versionName"));
	}

	// ---------------------------------------------------------------- 网页

	/** show.ashx?a=app_about_url 等说明页，a=post/baoliao/shop/app/ad&id=N 为条目页 */
	private Reply showPage(StubRequest r) {
		String a = r.get("a");
		String id = r.get("id");
		switch (a) {
		case "post": return page(find("posts", "ID", id), "post_title", "post_content");
		case "baoliao": return page(find("tips", "id", id), "name", "des");
		case "shop": return page(find("merchants", "id", id), "title", "address");
		case "app": return page(find("apps", "id", id), "name", "name");
		case "ad": return page(find("ads", "ID", id), "post_title", "post_title");
		}
		return page(db.getAsJsonObject("pages").getAsJsonObject(a), "title", "body");
	}

	private Reply page(JsonObject o, String titleKey, String bodyKey) {
		if (o == null) {
			return text(404, "text/html; charset=utf-8", html("没有找到", ""));
		}
		return text(200, "text/html; charset=utf-8", html(str(o, titleKey), "<p>" + str(o, bodyKey) + "</p>"));
	}

	private Reply listPage(JsonObject head, List<JsonObject> items, String itemKey) {
		if (head == null) {
			return text(404, "text/html; charset=utf-8", html("没有找到", ""));
		}
		StringBuilder body = new StringBuilder("<p>" + (head.has("body") ? str(head, "body") : "") + "</p><ul>");
		for (JsonObject item : items) {
			body.append("<li>").append(str(item, itemKey)).append("</li>");
		}
		return text(200, "text/html; charset=utf-8", html(head.has("title") ? str(head, "title") : str(head, "post_title"), body + "</ul>"));
	}

	/** 推广二维码的链接：推广员的下载页 */
	private Reply promoterPage(StubRequest r) {
		String tel = r.get("tel");
		String state = db.getAsJsonArray("promoters").contains(GSON.toJsonTree(tel)) ? "推广员" : "不是推广员";
		String apk = str(db.getAsJsonObject("app"), "apkUrl");
		return text(200, "text/html; charset=utf-8", html("推荐下载",
				"<p>" + tel + "（" + state + "）推荐您下载客户端</p><p><a href=\"" + apk + "\">下载</a></p>"));
	}

	private static String html(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1>" + body + "</body></html>";
	}

	// ---------------------------------------------------------------- 工具

	private List<JsonObject> where(String table, Predicate<JsonObject> filter) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject o : objects(db.getAsJsonArray(table))) {
			if (filter.test(o)) {
				found.add(o);
			}
		}
		return found;
	}

	private JsonObject find(String table, String key, String value) {
		List<JsonObject> found = where(table, o -> has(o, key, value));
		return found.isEmpty() ? null : found.get(0);
	}

	private static List<JsonObject> objects(JsonArray array) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : array) {
			if (e.isJsonObject()) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	/** 字段等于value；字段是数组时包含value */
	private static boolean has(JsonObject o, String key, String value) {
		JsonElement e = o.get(key);
		if (e == null) {
			return false;
		}
		if (e.isJsonArray()) {
			return e.getAsJsonArray().contains(GSON.toJsonTree(value));
		}
		return e.getAsString().equals(value);
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static JsonObject pick(JsonObject o, String... keys) {
		if (o == null) {
			return null;
		}
		JsonObject picked = new JsonObject();
		for (String key : keys) {
			picked.add(key, o.get(key));
		}
		return picked;
	}

	/** 第page页，每页per条（从1开始） */
	private static List<JsonObject> page(List<JsonObject> all, StubRequest r) {
		int per = r.getInt("per", 20);
		int from = Math.min(all.size(), (r.getInt("page", 1) - 1) * per);
		return all.subList(from, Math.min(all.size(), from + per));
	}

	private static List<JsonObject> first(List<JsonObject> all, int n) {
		return all.subList(0, Math.min(n, all.size()));
	}

	private static JsonObject section(String key, List<JsonObject> items) {
		JsonObject o = new JsonObject();
		o.add(key, GSON.toJsonTree(items));
		return o;
	}

	/** {"error":"0","data":[...]} */
	private static JsonObject list(List<JsonObject> items) {
		JsonObject reply = new JsonObject();
		reply.addProperty("error", "0");
		reply.add("data", GSON.toJsonTree(items));
		return reply;
	}

	/** 操作结果 {"error":error,"data":data} */
	private static JsonObject result(String error, String data) {
		JsonObject reply = new JsonObject();
		reply.addProperty("error", error);
		reply.addProperty("data", data);
		return reply;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static Reply json(JsonObject o) {
		return text(200, "application/json; charset=utf-8", GSON.toJson(o));
	}

	private static Reply text(int status, String type, String body) {
		return new Reply(status, type, body.getBytes(StandardCharsets.UTF_8));
	}
}
