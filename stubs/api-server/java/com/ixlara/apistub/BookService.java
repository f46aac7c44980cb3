/*
 * Stand-in for the book service: the endpoints the app's jobs call, answered from the data set in
 * stubs/api-server/data/store.json and from the state that the app's own posts build (users,
 * shelves, bookmarks, comments, likes, tags, collected book lists, notices read or deleted, the China
 * Mobile accounts and their bound phones, and portraits). Payment is a billing service
 * here and answers unpaid: only a test's own call (markBought) unlocks a paid book. The typefaces of
 * the reader's font panel are served as the app's own free font (src/main/assets/noto.ttf).
 */
package com.ixlara.apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class BookService {

    static final String TOKEN_COOKIE = "imread_token";
    /** The time form the app's comment, notice, message, bookmark and recent-reading rows parse. */
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** One request, as the server read it. */
    static final class Request {
        String method;
        String path;
        Map<String, String> params;
        Map<String, List<String>> headers;
        byte[] body;
        String token;

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        int intParam(String name, int defaultValue) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /** One answer. */
    static final class Response {
        int status = 200;
        byte[] body;
        String contentType = "application/json; charset=utf-8";
        final Map<String, String> headers = new LinkedHashMap<String, String>();

        static Response json(int status, String text) {
            Response response = new Response();
            response.status = status;
            response.body = text.getBytes(StandardCharsets.UTF_8);
            return response;
        }
    }

    private final String baseUrl;
    private final JSONObject data;
    private final Map<String, JSONObject> books = new LinkedHashMap<String, JSONObject>();
    private final List<JSONObject> users = new ArrayList<JSONObject>();
    private final Map<String, JSONObject> sessions = new HashMap<String, JSONObject>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final List<JSONObject> comments = new ArrayList<JSONObject>();
    private final Map<Long, byte[]> portraits = new HashMap<Long, byte[]>();
    private String pictureCode = "";
    private final Random random = new Random();
    private int nextCommentId = 1;
    private long nextUserId = 20001;

    BookService(String baseUrl) {
        this.baseUrl = baseUrl;
        this.data = load();
        for (Object item : data.getJSONArray("books")) {
            JSONObject book = (JSONObject) item;
            books.put(book.getString("book_id"), book);
        }
        for (Object item : data.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            initUserState(user);
            record(user, user.getIntValue("balance"), "注册赠送");
            users.add(user);
        }
    }

    private static JSONObject load() {
        try {
            InputStream in = BookService.class.getResourceAsStream("/store.json");
            byte[] bytes = in.readAllBytes();
            in.close();
            return JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("stubs/api-server/data/store.json is not on the classpath", e);
        }
    }

    private static void initUserState(JSONObject user) {
        user.put("shelf", new JSONObject(new LinkedHashMap<String, Object>()));
        user.put("bookmarks", new JSONArray());
        user.put("recent", new JSONObject(new LinkedHashMap<String, Object>()));
        user.put("bought", new JSONArray());
        user.put("tags", new JSONArray());
        user.put("sheets", new JSONArray());
        user.put("likes", new JSONArray());
        user.put("notices_read", new JSONArray());
        user.put("notices_deleted", new JSONArray());
        user.put("records", new JSONArray());
        user.put("cm_phone", "");
    }

    /** One of the account's records (me/particulars). */
    private static void record(JSONObject user, int amount, String remarks) {
        JSONArray records = user.getJSONArray("records");
        records.add(0, new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("id", String.valueOf(records.size() + 1))
                .fluentPut("change_amount", String.valueOf(amount)).fluentPut("change_type", 1)
                .fluentPut("create_time", now("yyyyMMddHHmmss")).fluentPut("invalid_time", "").fluentPut("remarks", remarks));
    }

    /** A test's own call: the user has paid for the whole book. */
    public synchronized void markBought(String phone, String bookId) {
        user(phone).getJSONArray("bought").add(bookId);
    }

    /** Test hook: the service publishes a new version of the app. */
    public synchronized void releaseVersion(int versionCode) {
        data.getJSONObject("version").put("upgrade_version_code", versionCode);
    }

    /** Test hook: the book ids on a user's shelf. */
    public synchronized Set<String> shelfOf(String phone) {
        return new HashSet<String>(user(phone).getJSONObject("shelf").keySet());
    }

    /** The code the last verification picture shows (for a test that plays the user, who reads it). */
    public synchronized String pictureCode() {
        return pictureCode;
    }

    /** The verification code the service texted to a phone (for a test that plays the user). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized Response handle(Request request) {
        String path = request.path;
        JSONObject user = request.token == null ? null : sessions.get(request.token);
        if (path.startsWith("img/")) {
            return image(path);
        }
        if (path.startsWith("files/fonts/")) {
            return font();
        }
        if (path.startsWith("cm/")) {
            return cmPage(path, request, user);
        }
        if (path.startsWith("download/")) {
            Response response = new Response();
            response.contentType = "application/vnd.android.package-archive";
            response.body = ("stand-in package of version " + data.getJSONObject("version").getIntValue("upgrade_version_code"))
                    .getBytes(StandardCharsets.UTF_8);
            return response;
        }
        if (path.startsWith("chapter/")) {
            return chapter(path.split("/"), user);
        }
        if (path.startsWith("share/")) {
            return share(path.split("/"));
        }
        switch (path) {
            case "read/config":
                return ok(new JSONObject().fluentPut("content", JSON.parseArray(data.getJSONArray("config").toJSONString().replace("$host", baseUrl))));
            case "upgrade/version":
                return version(request);
            case "welcome/v1":
            case "postion/content":
            case "book/intercut/list":
                return ok(new JSONObject().fluentPut("content", new JSONArray()));
            case "book/breathe":
                return ok(new JSONObject().fluentPut("intercutList", new JSONArray()).fluentPut("achieve", new JSONArray()));
            case "acitivity/prize":
            case "intercut/log":
            case "order/log":
            case "upload/log":
            case "upToken":
            case "readperference/update":
            case "auth/share":
            case "news/praise/prompt":
            case "person/advice":
            case "review/report":
                return ok(new JSONObject());
            case "group/page":
                return group(request.param("config_id"));
            case "page/content":
                return pageContent(request);
            case "block/content":
                return blockContent(request);
            case "category/content":
                return ok(new JSONObject().fluentPut("contentlist", page(filter(null, null, request.intParam("category_id", 0)), request)));
            case "book/introduce":
                return bookDetail(request.param("bid"), user);
            case "book/chapterlist":
                return chapterList(request);
            case "book/search":
                return ok(new JSONObject().fluentPut("contentlist", page(filter(request.param("kw"), request.param("kw"), 0), request)));
            case "book/list":
                return ok(new JSONObject().fluentPut("content", page(filter(null, request.param("author_name"), 0), request)));
            case "bookSheet/list":
                return sheet(request.param("sheet_id"), user, request);
            case "bookSheet/list/user":
                return userSheets(user, request);
            case "bookSheet/collection/add":
            case "bookSheet/collection/delete":
                return collectSheet(path.endsWith("add"), request, user);
            case "auth/login/custom":
                return login(request);
            case "auth/login/sso":
                return ssoLogin(request);
            case "auth/login/bind/sso":
                return request.param("password").isEmpty() ? ssoLogin(request) : cmLogin(request);
            case "migu/code":
                pictureCode = String.format("%04d", random.nextInt(10000));
                return ok(new JSONObject().fluentPut("success", new JSONObject()
                        .fluentPut("img_url", baseUrl + "/img/vcode/" + UUID.randomUUID() + ".png").toJSONString()));
            case "migu/register":
                return cmRegister(request);
            case "auth/key":
                return sendSmsCode(request);
            case "auth/register":
                return register(request);
            case "auth/reset/password":
            case "auth/update/password":
                return resetPassword(request);
            case "me":
                return user == null ? notLoggedIn() : ok(loginObject(user, request.token));
            default:
                return userEndpoint(path, request, user);
        }
    }

    /** Endpoints that need a logged-in user. */
    private Response userEndpoint(String path, Request request, JSONObject user) {
        if (path.equals("migu/rechange")) {
            return cmRecharge(request, user);
        }
        if (path.startsWith("pay") || path.equals("cert/pay") || path.equals("migu/orderPost")) {
            return payment(path);
        }
        if (path.startsWith("migu/")) {
            return cmAccount(path, request, user);
        }
        if (path.equals("review/list")) {
            return commentList(request, user);
        }
        if (path.equals("news/notice/list")) {
            return ok(new JSONObject().fluentPut("content", page(notices(user), request)));
        }
        if (!knownUserEndpoint(path)) {
            return Response.json(404, "{\"code\":404,\"error_msg\":\"接口不存在\"}");
        }
        if (user == null) {
            return notLoggedIn();
        }
        switch (path) {
            case "auth/bind/update":
                return bindPhone(request, user);
            case "auth/edit/info":
                for (String key : new String[]{"user_name", "user_gender", "user_birthday"}) {
                    if (!request.param(key).isEmpty()) {
                        user.put(key, request.param(key));
                    }
                }
                return ok(new JSONObject());
            case "auth/balance/list":
                return ok(new JSONObject().fluentPut("success", new JSONObject()
                        .fluentPut("balance", user.getIntValue("balance")).fluentPut("content", data.getJSONArray("products"))));
            case "shelf/add":
            case "shelf/update":
            case "shelf/delete":
                return shelf(path, request, user);
            case "bookMark/add":
            case "bookMark/deleteMark":
                return bookmark(path.endsWith("add"), request, user);
            case "bookMark/list":
                return bookmarks(request, user);
            case "me/recentReading":
                return ok(new JSONObject().fluentPut("content", page(new JSONArray(new ArrayList<Object>(user.getJSONObject("recent").values())), request)));
            case "me/recentReading/delete":
                user.getJSONObject("recent").remove(request.param("book_id"));
                return ok(new JSONObject());
            case "purchased/list":
                JSONArray bought = new JSONArray();
                for (Object id : user.getJSONArray("bought")) {
                    bought.add(content(books.get(id)));
                }
                return ok(new JSONObject().fluentPut("content", page(bought, request)));
            case "me/particulars":
                return ok(new JSONObject().fluentPut("content", page(user.getJSONArray("records"), request)));
            case "file/portraitImg":
                portraits.put(user.getLongValue("user_id"), Base64.getMimeDecoder().decode(new String(request.body, StandardCharsets.US_ASCII).trim()));
                return ok(new JSONObject());
            case "me/label/list":
                return tags(user);
            case "me/label/add":
            case "me/label/delete":
                Integer tag = request.intParam("id", -1);
                user.getJSONArray("tags").remove(tag);
                if (path.endsWith("add")) {
                    user.getJSONArray("tags").add(tag);
                }
                return ok(new JSONObject());
            case "review/add":
                return addComment(request, user);
            case "review/delete":
                return deleteComment(request.param("review_id"), user);
            case "review/like/add":
            case "review/like/delete":
                return like(path.endsWith("add"), request.param("comment_id"), user);
            case "news/praise/list":
                return praiseList(request, user);
            case "news/notice/read":
            case "news/notice/delete":
                user.getJSONArray(path.endsWith("read") ? "notices_read" : "notices_deleted").add(request.intParam("content_id", 0));
                return ok(new JSONObject());
            default:
                return Response.json(404, "{\"code\":404,\"error_msg\":\"接口不存在\"}");
        }
    }

    private static boolean knownUserEndpoint(String path) {
        return path.startsWith("auth/") || path.startsWith("shelf/") || path.startsWith("bookMark/")
                || path.startsWith("me/") || path.equals("purchased/list") || path.startsWith("review/")
                || path.startsWith("news/") || path.equals("file/portraitImg");
    }

    // ---- answers -------------------------------------------------------------------------------

    private static Response ok(JSONObject body) {
        body.put("code", 200);
        return Response.json(200, body.toJSONString());
    }

    private static Response error(int code, String message) {
        return Response.json(200, new JSONObject().fluentPut("code", code).fluentPut("error_msg", message).toJSONString());
    }

    private static Response notLoggedIn() {
        return error(401, "请先登录");
    }

    /**
     * Covers and portraits are plain pictures, each of a colour of its own (from its address); an uploaded
     * portrait is served as sent; a code's picture shows its digits.
     */
    private Response image(String path) {
        Response response = new Response();
        response.contentType = "image/png";
        response.body = path.startsWith("img/vcode/") ? Png.digits(pictureCode, 6) : Png.solid(96, 128, path.hashCode() & 0xffffff);
        for (Map.Entry<Long, byte[]> portrait : portraits.entrySet()) {
            if (path.equals("img/portrait/" + portrait.getKey() + ".png")) {
                response.contentType = "image/jpeg";
                response.body = portrait.getValue();
            }
        }
        return response;
    }

    private static Response font() {
        Response response = new Response();
        response.contentType = "font/ttf";
        try {
            response.body = Files.readAllBytes(Paths.get("src/main/assets/noto.ttf"));
        } catch (IOException e) {
            throw new IllegalStateException("the stand-in serves the app's font src/main/assets/noto.ttf", e);
        }
        return response;
    }

    private Response version(Request request) {
        JSONObject version = data.getJSONObject("version");
        int appVersion = parseInt(first(request.headers, "Info-Vcode"));
        JSONObject body = new JSONObject();
        if (version.getIntValue("upgrade_version_code") > appVersion) {
            // the version's fields, app_upgrade_content (the dialog's message) among them
            body.put("upgrade_info", new JSONObject().fluentPutAll(version).fluentPut("app_force_upgrade", 0)
                    .fluentPut("url", baseUrl + "/download/imread.apk"));
        }
        return ok(body);
    }

    // ---- store ---------------------------------------------------------------------------------

    private JSONObject content(JSONObject book) {
        JSONArray chapters = book.getJSONArray("chapters");
        return new JSONObject(new LinkedHashMap<String, Object>())
                .fluentPut("content_id", book.getString("book_id"))
                .fluentPut("type", 1)
                .fluentPut("name", book.getString("book_name"))
                .fluentPut("author", book.getString("author"))
                .fluentPut("brief", book.getString("book_brief"))
                .fluentPut("image_url", cover(book))
                .fluentPut("price", String.valueOf(book.getIntValue("price")))
                .fluentPut("charge_mode", book.getIntValue("charge_mode"))
                .fluentPut("count", chapters.size())
                .fluentPut("free_chaptercount", book.getIntValue("free_chaptercount"))
                .fluentPut("source_id", book.getString("source_id"))
                .fluentPut("source_bid", book.getString("book_id"))
                .fluentPut("status", book.getIntValue("status"))
                .fluentPut("word_count", wordCount(book))
                .fluentPut("first_chapter_id", chapterId(book, 1))
                .fluentPut("tag", book.getString("category"))
                .fluentPut("modify_time", book.getString("modify_time"))
                .fluentPut("collect_uv", collectors(book.getString("book_id")));
    }

    /** How many users keep the book on their shelf. */
    private int collectors(String bookId) {
        int count = 0;
        for (JSONObject user : users) {
            count += user.getJSONObject("shelf").containsKey(bookId) ? 1 : 0;
        }
        return count;
    }

    /** The store's group of the asked type (the store menu's 全部 0, 男生 1, 女生 2, 出版 3); 全部 for another. */
    private Response group(String type) {
        JSONObject group = data.getJSONObject("groups").getJSONObject(type);
        return ok((JSONObject) (group == null ? data.getJSONObject("groups").getJSONObject("0") : group).clone());
    }

    /** share/book/{id} or share/sheet/{id}: the shared book's or book list's page. */
    private Response share(String[] parts) {
        JSONObject book = parts.length > 2 ? books.get(parts[2]) : null;
        JSONObject sheet = parts.length > 2 && parts[1].equals("sheet") ? findSheet(parts[2]) : null;
        if (parts[1].equals("book") && book != null) {
            return html("<h1>" + book.getString("book_name") + "</h1><p>" + book.getString("book_brief") + "</p>");
        }
        if (sheet != null) {
            return html("<h1>" + sheet.getString("sheet_name") + "</h1><p>" + sheet.getString("sheet_brief") + "</p>");
        }
        Response missing = html("分享的内容不存在");
        missing.status = 404;
        return missing;
    }

    private String cover(JSONObject book) {
        return baseUrl + "/img/cover/" + book.getString("book_id") + ".png";
    }

    private static int wordCount(JSONObject book) {
        int count = 0;
        for (Object chapter : book.getJSONArray("chapters")) {
            count += ((JSONObject) chapter).getString("content").length();
        }
        return count;
    }

    private static String chapterId(JSONObject book, int index) {
        return book.getString("book_id") + String.format("%03d", index);
    }

    private JSONArray contents(JSONArray bookIds) {
        JSONArray list = new JSONArray();
        for (Object id : bookIds) {
            list.add(content(books.get(id)));
        }
        return list;
    }

    /** The books whose title holds the title word, or whose author holds the author word, or of the numbered category. */
    private JSONArray filter(String title, String author, int category) {
        JSONArray list = new JSONArray();
        for (JSONObject book : books.values()) {
            if (title != null && book.getString("book_name").contains(title)
                    || author != null && book.getString("author").contains(author)
                    || category > 0 && categoryId(book.getString("category")) == category) {
                list.add(content(book));
            }
        }
        return list;
    }

    /** pages (from 1) of contents (default 20) items. */
    private static JSONArray page(JSONArray all, Request request) {
        int size = request.intParam("contents", request.intParam("page_size", 20));
        int page = Math.max(1, request.intParam("pages", request.intParam("page", 1)));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    /** A page's blocks, blocks (default 10) a page, from page pages (from 1); an empty list after the last. */
    private Response pageContent(Request request) {
        for (Object item : data.getJSONArray("pages")) {
            JSONObject page = (JSONObject) item;
            if (page.getIntValue("page_id") == request.intParam("page_id", 0)) {
                JSONArray all = page.getJSONArray("blocks");
                int size = request.intParam("blocks", 10);
                int from = (Math.max(1, request.intParam("pages", 1)) - 1) * size;
                JSONArray blocks = new JSONArray();
                for (int i = from; i < Math.min(all.size(), from + size); i++) {
                    blocks.add(block(all.getJSONObject(i)));
                }
                return ok(new JSONObject().fluentPut("name", page.getString("name")).fluentPut("blocklist", blocks));
            }
        }
        return error(404, "页面不存在");
    }

    private JSONObject block(JSONObject block) {
        return new JSONObject(new LinkedHashMap<String, Object>())
                .fluentPut("id", block.getIntValue("id"))
                .fluentPut("name", block.getString("name"))
                .fluentPut("style", block.getIntValue("style"))
                .fluentPut("content_type", block.getIntValue("content_type"))
                .fluentPut("count", block.getJSONArray("items").size())
                .fluentPut("contentlist", items(block.getJSONArray("items")));
    }

    /**
     * A block's items: a book id is the book; an item of another kind keeps its type and id, which the
     * app's navigator opens (7 a book list, 6 a page, 5 a category, 29 the achievements, 30 the sign-in),
     * with the name and count of what it names.
     */
    private JSONArray items(JSONArray ids) {
        JSONArray list = new JSONArray();
        for (Object id : ids) {
            if (id instanceof String) {
                list.add(content(books.get(id)));
                continue;
            }
            JSONObject item = (JSONObject) ((JSONObject) id).clone();
            String contentId = item.getString("content_id");
            item.put("image_url", baseUrl + "/img/item/" + item.getIntValue("type") + "-" + contentId + ".png");
            if (item.getIntValue("type") == 7) {
                JSONObject sheet = findSheet(contentId);
                item.put("name", sheet.getString("sheet_name"));
                item.put("brief", sheet.getString("sheet_brief"));
                item.put("count", sheet.getJSONArray("books").size());
                item.put("collect_uv", sheetEntity(sheet, null).getIntValue("collect_uv"));
                item.put("modify_time", sheet.getString("modify_time"));
            } else if (item.getIntValue("type") == 5) {
                item.put("name", data.getJSONArray("categories").getString(Integer.parseInt(contentId) - 1));
                item.put("count", filter(null, null, Integer.parseInt(contentId)).size());
            }
            list.add(item);
        }
        return list;
    }

    /** A category's number: its place (from 1) in the data's categories. */
    private int categoryId(String category) {
        return data.getJSONArray("categories").indexOf(category) + 1;
    }

    private Response blockContent(Request request) {
        int blockId = request.intParam("block_id", 0);
        for (Object p : data.getJSONArray("pages")) {
            for (Object b : ((JSONObject) p).getJSONArray("blocks")) {
                JSONObject block = (JSONObject) b;
                if (block.getIntValue("id") == blockId) {
                    return ok(block(block).fluentPut("contentlist", page(items(block.getJSONArray("items")), request)));
                }
            }
        }
        return error(404, "栏目不存在");
    }

    private Response bookDetail(String bookId, JSONObject user) {
        JSONObject book = books.get(bookId);
        if (book == null) {
            return error(404, "书籍不存在");
        }
        JSONArray chapters = book.getJSONArray("chapters");
        JSONObject detail = new JSONObject(new LinkedHashMap<String, Object>())
                .fluentPut("book_id", bookId)
                .fluentPut("source_id", book.getString("source_id"))
                .fluentPut("source_bid", bookId)
                .fluentPut("source_name", config(book.getString("source_id")).getString("source_name"))
                .fluentPut("book_name", book.getString("book_name"))
                .fluentPut("author", book.getString("author"))
                .fluentPut("category", categoryId(book.getString("category")))
                .fluentPut("status", book.getIntValue("status"))
                .fluentPut("word_count", wordCount(book))
                .fluentPut("book_brief", book.getString("book_brief"))
                .fluentPut("big_coverlogo", cover(book))
                .fluentPut("small_coverlogo", cover(book))
                .fluentPut("chapter_count", chapters.size())
                .fluentPut("free_chaptercount", book.getIntValue("free_chaptercount"))
                .fluentPut("price", book.getDoubleValue("price"))
                .fluentPut("charge_mode", book.getIntValue("charge_mode"))
                .fluentPut("is_free", book.getIntValue("charge_mode") == 0 ? 1 : 0)
                .fluentPut("is_onshelf", 1)
                .fluentPut("tag", book.getString("category"))
                .fluentPut("first_chpaterid", chapterId(book, 1))
                .fluentPut("last_chapterid", chapterId(book, chapters.size()))
                .fluentPut("share_url", baseUrl + "/share/book/" + bookId)
                .fluentPut("type", 1)
                .fluentPut("review_status", 1)
                .fluentPut("review_num", commentsOf(bookId).size());
        JSONObject recent = user == null ? null : user.getJSONObject("recent").getJSONObject(bookId);
        detail.put("current_chapter_id", recent == null ? chapterId(book, 1) : recent.getString("chapter_id"));
        JSONArray others = new JSONArray();
        for (JSONObject other : books.values()) {
            if (other != book) {
                others.add(content(other));
            }
        }
        detail.put("readList", others);
        return ok(detail);
    }

    private Response chapterList(Request request) {
        JSONObject book = books.get(request.param("bid"));
        if (book == null) {
            return error(404, "书籍不存在");
        }
        JSONArray chapters = book.getJSONArray("chapters");
        JSONArray all = new JSONArray();
        for (int i = 1; i <= chapters.size(); i++) {
            all.add(new JSONObject(new LinkedHashMap<String, Object>())
                    .fluentPut("id", i)
                    .fluentPut("cid", chapterId(book, i))
                    .fluentPut("chapterName", chapters.getJSONObject(i - 1).getString("name"))
                    .fluentPut("tomeName", "正文")
                    .fluentPut("feeType", isFree(book, i) ? 0 : 1)
                    .fluentPut("chapterIndex", i));
        }
        if ("desc".equals(request.param("order_type"))) {
            java.util.Collections.reverse(all);
        }
        return ok(new JSONObject().fluentPut("chapterList", page(all, request)).fluentPut("totalSize", all.size()));
    }

    private static boolean isFree(JSONObject book, int index) {
        return book.getIntValue("charge_mode") == 0 || index <= book.getIntValue("free_chaptercount");
    }

    /** chapter/{source_id}/{book_id}/{chapter_id}/index */
    private Response chapter(String[] parts, JSONObject user) {
        JSONObject book = parts.length > 3 ? books.get(parts[2]) : null;
        if (book == null) {
            return error(404, "书籍不存在");
        }
        JSONArray chapters = book.getJSONArray("chapters");
        int index = -1;
        for (int i = 1; i <= chapters.size(); i++) {
            if (chapterId(book, i).equals(parts[3])) {
                index = i;
            }
        }
        if (index < 0) {
            return error(404, "章节不存在");
        }
        boolean bought = user != null && user.getJSONArray("bought").contains(book.getString("book_id"));
        JSONObject chapter = chapters.getJSONObject(index - 1);
        JSONObject success;
        if (isFree(book, index) || bought) {
            success = new JSONObject(new LinkedHashMap<String, Object>())
                    .fluentPut("name", chapter.getString("name"))
                    .fluentPut("content", chapter.getString("content"))
                    .fluentPut("chapterSort", index)
                    .fluentPut("preChapterId", index > 1 ? chapterId(book, index - 1) : "")
                    .fluentPut("nextChapterId", index < chapters.size() ? chapterId(book, index + 1) : "")
                    .fluentPut("pageType", "content")
                    .fluentPut("marketPrice", 0)
                    .fluentPut("consumePrice", 0)
                    .fluentPut("isMember", 0)
                    .fluentPut("bookAttribute", book.getIntValue("charge_mode"))
                    .fluentPut("orderRelationShip", bought ? 1 : 0);
            if (user != null) {
                JSONObject read = content(book).fluentPut("chapter_id", chapterId(book, index))
                        .fluentPut("chapter_name", chapter.getString("name")).fluentPut("playorder", index)
                        .fluentPut("chapter_offset", 0).fluentPut("mark_time", now(TIME));
                user.getJSONObject("recent").remove(book.getString("book_id"));
                user.getJSONObject("recent").put(book.getString("book_id"), read);
            }
        } else if (user == null) {
            // the login marker (login_tab = "loginSubmitUrl"): the app opens its login screen first
            success = new JSONObject(new LinkedHashMap<String, Object>())
                    .fluentPut("name", chapter.getString("name"))
                    .fluentPut("loginSubmitUrl", baseUrl + "/cm/login");
        } else {
            // the pay marker (pay_tab1 = "orderUrl", a path on read_host): the app opens its pay page
            success = new JSONObject(new LinkedHashMap<String, Object>())
                    .fluentPut("name", chapter.getString("name"))
                    .fluentPut("ChapterName", chapter.getString("name"))
                    .fluentPut("showName", book.getString("book_name"))
                    .fluentPut("orderMsg", "本章需要购买后阅读")
                    .fluentPut("orderUrl", "/api/v4/migu/orderPost?book_id=" + book.getString("book_id") + "&chapter_id=" + parts[3])
                    .fluentPut("marketPrice", book.getDoubleValue("price"))
                    .fluentPut("ticketBalance", user == null ? "0" : String.valueOf(user.getIntValue("balance")))
                    .fluentPut("buyTenUrl", cmPayUrl(book, parts[3], 10))
                    .fluentPut("buyTwentyUrl", cmPayUrl(book, parts[3], 20))
                    .fluentPut("cmccNewType", 0);
        }
        return ok(new JSONObject().fluentPut("success", success.toJSONString()));
    }

    /** The web-pay page (cm/pay) for the chapters from a chapter on. */
    private String cmPayUrl(JSONObject book, String chapterId, int count) {
        return baseUrl + "/cm/pay?bid=" + book.getString("book_id") + "&cid=" + chapterId + "&count=" + count;
    }

    private Response sheet(String sheetId, JSONObject user, Request request) {
        JSONObject sheet = findSheet(sheetId);
        if (sheet == null) {
            return error(404, "书单不存在");
        }
        return ok(sheetEntity(sheet, user).fluentPut("content", page(contents(sheet.getJSONArray("books")), request)));
    }

    private JSONObject findSheet(String sheetId) {
        for (Object item : data.getJSONArray("sheets")) {
            if (((JSONObject) item).getString("sheet_id").equals(sheetId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private JSONObject sheetEntity(JSONObject sheet, JSONObject user) {
        int collectors = 0;
        for (JSONObject u : users) {
            collectors += u.getJSONArray("sheets").contains(sheet.getString("sheet_id")) ? 1 : 0;
        }
        return new JSONObject(new LinkedHashMap<String, Object>())
                .fluentPut("sheet_id", sheet.getString("sheet_id"))
                .fluentPut("sheet_name", sheet.getString("sheet_name"))
                .fluentPut("sheet_brief", sheet.getString("sheet_brief"))
                .fluentPut("image_url", baseUrl + "/img/sheet/" + sheet.getString("sheet_id") + ".png")
                .fluentPut("share_url", baseUrl + "/share/sheet/" + sheet.getString("sheet_id"))
                .fluentPut("collect_uv", collectors)
                .fluentPut("modify_time", sheet.getString("modify_time"))
                .fluentPut("content_cnt", sheet.getJSONArray("books").size())
                .fluentPut("collection", user != null && user.getJSONArray("sheets").contains(sheet.getString("sheet_id")) ? 1 : 0)
                .fluentPut("type", 7)
                .fluentPut("review_status", 1)
                .fluentPut("review_num", commentsOf(sheet.getString("sheet_id")).size());
    }

    private Response userSheets(JSONObject user, Request request) {
        if (user == null) {
            return notLoggedIn();
        }
        JSONArray list = new JSONArray();
        for (Object id : user.getJSONArray("sheets")) {
            list.add(sheetEntity(findSheet((String) id), user));
        }
        return ok(new JSONObject().fluentPut("content", page(list, request)));
    }

    private Response collectSheet(boolean add, Request request, JSONObject user) {
        if (user == null) {
            return notLoggedIn();
        }
        String sheetId = request.param("sheet_id");
        if (findSheet(sheetId) == null) {
            return error(404, "书单不存在");
        }
        user.getJSONArray("sheets").remove(sheetId);
        if (add) {
            user.getJSONArray("sheets").add(sheetId);
        }
        return ok(new JSONObject());
    }

    // ---- account -------------------------------------------------------------------------------

    private JSONObject user(String phone) {
        for (JSONObject user : users) {
            if (!phone.isEmpty() && phone.equals(user.getString("phone"))) {
                return user;
            }
        }
        return null;
    }

    private Response loggedIn(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        Response response = ok(loginObject(user, token));
        response.headers.put("Set-Cookie", TOKEN_COOKIE + "=" + token + "; Path=/");
        return response;
    }

    /** A birthday as the profile and its date picker read it (yyyy/MM/dd); the app posts it, and it is kept, as yyyyMMdd. */
    private static String birthday(String kept) {
        return kept.length() == 8 ? kept.substring(0, 4) + "/" + kept.substring(4, 6) + "/" + kept.substring(6) : kept;
    }

    private JSONObject loginObject(JSONObject user, String token) {
        JSONObject info = new JSONObject(new LinkedHashMap<String, Object>())
                .fluentPut("user_id", user.getLongValue("user_id"))
                .fluentPut("user_name", user.getString("user_name"))
                .fluentPut("user_gender", user.getString("user_gender"))
                .fluentPut("user_birthday", birthday(user.getString("user_birthday")))
                .fluentPut("mobile_num", user.getString("phone"))
                .fluentPut("email", "")
                .fluentPut("portraitUrl", baseUrl + "/img/portrait/" + user.getLongValue("user_id") + ".png")
                .fluentPut("balance", user.getIntValue("balance"))
                .fluentPut("bookmark_num", user.getJSONArray("bookmarks").size())
                .fluentPut("booksheet_num", user.getJSONArray("sheets").size())
                .fluentPut("regist_source", 5)
                .fluentPut("grade_name", "书童")
                .fluentPut("grade_value", 1)
                .fluentPut("message", 0)
                .fluentPut("praise_message", praises(user).size())
                .fluentPut("notice_message", unreadNotices(user))
                .fluentPut("configs", new JSONArray());
        return new JSONObject().fluentPut("token", token).fluentPut("pay_login", 0).fluentPut("userInfo", info);
    }

    private Response login(Request request) {
        JSONObject user = user(request.param("phone"));
        if (user == null || !user.getString("password").equals(request.param("password"))) {
            return error(403, "账号或密码错误");
        }
        return loggedIn(user);
    }

    private Response ssoLogin(Request request) {
        String identifier = request.param("user_identifier");
        if (identifier.isEmpty()) {
            return error(403, "第三方登录失败");
        }
        for (JSONObject user : users) {
            // channel 6: the identifier is the China Mobile phone bound to an account
            if (identifier.equals(user.getString("openid")) || "6".equals(request.param("channel")) && identifier.equals(user.getString("cm_phone"))) {
                return loggedIn(user);
            }
        }
        JSONObject user = new JSONObject().fluentPut("user_id", nextUserId++).fluentPut("openid", identifier)
                .fluentPut("phone", "").fluentPut("password", UUID.randomUUID().toString())
                .fluentPut("user_name", request.param("nick_name")).fluentPut("user_gender", "0")
                .fluentPut("user_birthday", "").fluentPut("balance", 0);
        initUserState(user);
        users.add(user);
        return loggedIn(user);
    }

    private Response sendSmsCode(Request request) {
        String phone = request.param("phone");
        if (!phone.matches("1[3-9][0-9]{9}")) {
            return error(400, "手机号不正确");
        }
        String type = request.param("type");
        if ("register".equals(type) && user(phone) != null) {
            return error(409, "手机号已注册");
        }
        if ("reset".equals(type) && user(phone) == null) {
            return error(404, "手机号未注册");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok(new JSONObject());
    }

    private boolean checkCode(String phone, String key) {
        return !key.isEmpty() && key.equals(smsCodes.remove(phone));
    }

    private Response register(Request request) {
        String phone = request.param("mobile_num");
        if (user(phone) != null) {
            return error(409, "手机号已注册");
        }
        if (!checkCode(phone, request.param("key"))) {
            return error(403, "验证码错误");
        }
        JSONObject user = new JSONObject().fluentPut("user_id", nextUserId++).fluentPut("phone", phone)
                .fluentPut("password", request.param("password")).fluentPut("user_name", phone)
                .fluentPut("user_gender", "0").fluentPut("user_birthday", "")
                .fluentPut("balance", config("2").getIntValue("default_balance") * 100);
        initUserState(user);
        record(user, user.getIntValue("balance"), "注册赠送");
        users.add(user);
        return loggedIn(user);
    }

    private Response resetPassword(Request request) {
        String phone = request.param("mobile_num").isEmpty() ? request.param("phone") : request.param("mobile_num");
        JSONObject user = user(phone);
        if (user == null) {
            return error(404, "手机号未注册");
        }
        if (!checkCode(phone, request.param("key"))) {
            return error(403, "验证码错误");
        }
        user.put("password", request.param("password"));
        return loggedIn(user);
    }

    private Response bindPhone(Request request, JSONObject user) {
        String phone = request.param("phone");
        if (!checkCode(phone, request.param("key"))) {
            return error(403, "验证码错误");
        }
        JSONObject owner = user(phone);
        if (owner != null && owner != user) {
            return error(409, "手机号已被绑定");
        }
        user.put("phone", phone);
        if (!request.param("password").isEmpty()) {
            user.put("password", request.param("password"));
        }
        return ok(new JSONObject());
    }

    /** Billing: every order stays unpaid. */
    private Response payment(String path) {
        if (path.equals("pay/impay/check")) {
            return ok(new JSONObject().fluentPut("status", 3));
        }
        if (path.equals("pay")) {
            return ok(new JSONObject().fluentPut("orderInfo", "").fluentPut("content", new JSONObject()));
        }
        return error(402, "unpaid");
    }

    /** China Mobile recharge: the address of the recharge page (unpaid) and the account's China Mobile cookie. */
    private Response cmRecharge(Request request, JSONObject user) {
        if (user == null) {
            return notLoggedIn();
        }
        return ok(new JSONObject().fluentPut("success", new JSONObject(new LinkedHashMap<String, Object>())
                .fluentPut("url", baseUrl + "/cm/recharge?price=" + request.intParam("price", 0))
                .fluentPut("cookies", "cm_phone=" + user.getString("cm_phone") + "; Path=/")
                .fluentPut("host", baseUrl).toJSONString()));
    }

    // ---- China Mobile (source 1) accounts: a sign-in service ----------------------------------------

    private JSONObject config(String sourceId) {
        for (Object item : data.getJSONArray("config")) {
            if (((JSONObject) item).getString("source_id").equals(sourceId)) {
                return (JSONObject) item;
            }
        }
        return new JSONObject();
    }

    /**
     * The China Mobile login: a known account (its phone or its China Mobile name) with its password; its
     * phone is bound and kept in a cookie of read_host.
     */
    private Response cmLogin(Request request) {
        String name = request.param("user_identifier");
        JSONObject user = user(name);
        for (JSONObject account : users) {
            user = name.equals(account.getString("cm_name")) ? account : user;
        }
        if (user == null || !user.getString("password").equals(request.param("password"))) {
            return error(403, "账号或密码错误");
        }
        user.put("cm_phone", user.getString("phone"));
        Response response = loggedIn(user);
        response.headers.put("Set-Cookie", response.headers.get("Set-Cookie") + "\ncm_phone=" + user.getString("phone") + "; Path=/");
        return response;
    }

    /** A new China Mobile account: the code of the last picture (migu/code) and a name not yet taken. */
    private Response cmRegister(Request request) {
        String name = request.param("username");
        if (pictureCode.isEmpty() || !pictureCode.equals(request.param("cmpicValidate"))) {
            return error(403, "验证码错误");
        }
        pictureCode = "";
        for (JSONObject account : users) {
            if (name.equals(account.getString("cm_name"))) {
                return error(409, "用户名已被注册");
            }
        }
        JSONObject user = new JSONObject().fluentPut("user_id", nextUserId++).fluentPut("phone", "").fluentPut("cm_name", name)
                .fluentPut("password", request.param("cmrepassWord")).fluentPut("user_name", name)
                .fluentPut("user_gender", "0").fluentPut("user_birthday", "").fluentPut("balance", 0);
        initUserState(user);
        users.add(user);
        return ok(new JSONObject().fluentPut("success", "注册成功"));
    }

    /** The logged-in account's bound phone: reported, bound anew with a texted code, released, or logged out. */
    private Response cmAccount(String path, Request request, JSONObject user) {
        if (user == null) {
            return notLoggedIn();
        }
        switch (path) {
            case "migu/check/bind":
                return ok(new JSONObject().fluentPut("success", user.getString("cm_phone").isEmpty() ? "" : new JSONObject()
                        .fluentPut("bind_phone", user.getString("cm_phone")).fluentPut("unbind_url", "/api/v4/migu/mobile/unbind").toJSONString()));
            case "migu/get/bind":
                return ok(new JSONObject().fluentPut("success", new JSONObject(new LinkedHashMap<String, Object>())
                        .fluentPut("phoneField", "phone").fluentPut("vcodeField", "vcode").fluentPut("purlField", "purl")
                        .fluentPut("purlValue", "bind").fluentPut("tokenidField", "tokenid").fluentPut("tokenidValue", request.token)
                        .fluentPut("getcodeField", "getcode").fluentPut("getcode", "1")
                        .fluentPut("submitUrl", "/api/v4/migu/get/bind/yzm").toJSONString()));
            case "migu/get/bind/yzm":
                String phone = request.param("phone");
                if (request.param("vcode").isEmpty()) {
                    smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                    return ok(new JSONObject().fluentPut("success", new JSONObject().fluentPut("content", "验证码发送成功")));
                }
                if (!checkCode(phone, request.param("vcode"))) {
                    return error(403, "验证码错误");
                }
                user.put("cm_phone", phone);
                return ok(new JSONObject().fluentPut("success", "绑定成功"));
            case "migu/mobile/unbind":
                return redirect(baseUrl + "/cm/unbind?tokenid=");
            case "migu/logout":
                user.put("cm_phone", "");
                return ok(new JSONObject().fluentPut("success", "{\"content\":\"退出成功\"}"));
            default:
                return Response.json(404, "{\"code\":404,\"error_msg\":\"接口不存在\"}");
        }
    }

    private static Response redirect(String location) {
        Response response = Response.json(302, "");
        response.headers.put("Location", location);
        return response;
    }

    private static Response html(String body) {
        Response page = Response.json(200, "<html><body>" + body + "</body></html>");
        page.contentType = "text/html; charset=utf-8";
        return page;
    }

    /**
     * The China Mobile site's pages: the login and finish pages that close the app's web pages, the
     * web-pay page (unpaid), and the unbind pages: a redirect, a form with its action, purl and confirm,
     * the confirmation that releases the bound phone, and the result.
     */
    private Response cmPage(String path, Request request, JSONObject user) {
        switch (path) {
            case "cm/unbind":
                return redirect(baseUrl + "/cm/unbind/page");
            case "cm/unbind/page":
                return html("<form method=\"post\" action=\"/cm/unbind/confirm\"><input name=\"purl\" value=\"unbind\"/>"
                        + "<input name=\"confirm\" value=\"1\"/></form>");
            case "cm/unbind/confirm":
                if (user == null || user.getString("cm_phone").isEmpty() || !"1".equals(request.param("confirm"))) {
                    return html("解绑失败");
                }
                user.put("cm_phone", "");
                Response released = redirect(baseUrl + "/cm/unbind/result");
                released.headers.put("Set-Cookie", "cm_phone=; Path=/; Max-Age=0");
                return released;
            case "cm/unbind/result":
                return html("解绑成功");
            case "cm/pay":
                return html((request.param("count").isEmpty() ? "订购本章：" : "订购后" + request.param("count") + "章：")
                        + request.param("cid") + "（未支付）");
            case "cm/recharge":
                return html("充值" + request.param("price") + "元（未支付）");
            default:
                return html(path.equals("cm/login") ? "登录" : "完成");
        }
    }

    // ---- shelf, bookmarks, tags ----------------------------------------------------------------

    private Response shelf(String path, Request request, JSONObject user) {
        JSONArray items = JSON.parseArray(request.param("param").isEmpty() ? "[]" : request.param("param"));
        JSONObject shelf = user.getJSONObject("shelf");
        for (Object item : items) {
            JSONObject entry = (JSONObject) item;
            String bookId = entry.getString("bookId");
            if (path.endsWith("delete")) {
                shelf.remove(bookId);
            } else if (books.containsKey(bookId)) {
                shelf.put(bookId, entry);
            }
        }
        return ok(new JSONObject().fluentPut("content", new JSONArray(new ArrayList<Object>(shelf.values()))));
    }

    private Response bookmark(boolean add, Request request, JSONObject user) {
        JSONArray marks = user.getJSONArray("bookmarks");
        String bookId = request.param("book_id");
        for (int i = marks.size() - 1; i >= 0; i--) {
            JSONObject mark = marks.getJSONObject(i);
            if (mark.getString("content_id").equals(bookId) && mark.getString("chapter_id").equals(request.param("chapter_id"))
                    && mark.getIntValue("chapter_offset") == request.intParam("chapter_offset", 0)) {
                marks.remove(i);
            }
        }
        if (add) {
            JSONObject book = books.get(bookId);
            if (book == null) {
                return error(404, "书籍不存在");
            }
            marks.add(content(book).fluentPut("chapter_id", request.param("chapter_id"))
                    .fluentPut("chapter_name", request.param("name"))
                    .fluentPut("playorder", request.intParam("chapter_index", 0))
                    .fluentPut("chapter_offset", request.intParam("chapter_offset", 0))
                    .fluentPut("brief", request.param("content"))
                    .fluentPut("mark_time", now(TIME)));
        }
        return ok(new JSONObject());
    }

    private Response bookmarks(Request request, JSONObject user) {
        JSONArray list = new JSONArray();
        for (Object item : user.getJSONArray("bookmarks")) {
            JSONObject mark = (JSONObject) item;
            if (request.param("book_id").isEmpty() || mark.getString("content_id").equals(request.param("book_id"))) {
                list.add(mark);
            }
        }
        return ok(new JSONObject().fluentPut("success", page(list, request)));
    }

    private Response tags(JSONObject user) {
        JSONArray selected = new JSONArray();
        JSONArray noChoice = new JSONArray();
        for (Object item : data.getJSONArray("tags")) {
            JSONObject tag = (JSONObject) ((JSONObject) item).clone();
            boolean chosen = user.getJSONArray("tags").contains(tag.getIntValue("id"));
            tag.put("checked", chosen ? 1 : 0);
            (chosen ? selected : noChoice).add(tag);
        }
        return ok(new JSONObject().fluentPut("selected", selected).fluentPut("noChoice", noChoice));
    }

    // ---- comments ------------------------------------------------------------------------------

    private List<JSONObject> commentsOf(String contentId) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject comment : comments) {
            if (comment.getString("content_id").equals(contentId)) {
                list.add(comment);
            }
        }
        return list;
    }

    private JSONObject view(JSONObject comment, JSONObject user) {
        JSONObject view = (JSONObject) comment.clone();
        view.put("is_great", user != null && user.getJSONArray("likes").contains(comment.getIntValue("id")) ? 1 : 0);
        return view;
    }

    private Response commentList(Request request, JSONObject user) {
        List<JSONObject> all = commentsOf(request.param("content_id"));
        JSONArray newest = new JSONArray();
        JSONArray hot = new JSONArray();
        Object own = "";
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject comment = all.get(i);
            newest.add(view(comment, user));
            if (comment.getIntValue("great_num") > 0 && hot.size() < 3) {
                hot.add(view(comment, user));
            }
            if (user != null && own.equals("") && comment.getLongValue("user_id") == user.getLongValue("user_id")) {
                own = view(comment, user);
            }
        }
        JSONObject body = new JSONObject(new LinkedHashMap<String, Object>())
                .fluentPut("hotList", request.intParam("pages", 1) == 1 ? hot : new JSONArray())
                .fluentPut("content", page(newest, request))
                .fluentPut("total", all.size())
                .fluentPut("page_num", request.intParam("pages", 1))
                .fluentPut("page_size", request.intParam("contents", 20))
                .fluentPut("own_review", own);
        return ok(new JSONObject().fluentPut("content", body));
    }

    private JSONObject comment(String id) {
        for (JSONObject comment : comments) {
            if (comment.getString("id").equals(id)) {
                return comment;
            }
        }
        return null;
    }

    private Response addComment(Request request, JSONObject user) {
        String text = request.param("content");
        if (text.isEmpty()) {
            return error(400, "评论内容不能为空");
        }
        String contentId = request.param("content_id");
        JSONObject reply = request.param("comment_id").isEmpty() ? null : comment(request.param("comment_id"));
        JSONObject comment = new JSONObject(new LinkedHashMap<String, Object>())
                .fluentPut("id", String.valueOf(nextCommentId++))
                .fluentPut("content_id", contentId)
                .fluentPut("type", request.intParam("type", 1))
                .fluentPut("resource_name", request.param("resource_name"))
                .fluentPut("user_id", user.getLongValue("user_id"))
                .fluentPut("user_name", user.getString("user_name"))
                .fluentPut("image_url", baseUrl + "/img/portrait/" + user.getLongValue("user_id") + ".png")
                .fluentPut("floor", commentsOf(contentId).size() + 1)
                .fluentPut("hot", 0)
                .fluentPut("create_time", now(TIME))
                .fluentPut("content", text)
                .fluentPut("great_num", 0)
                .fluentPut("status", 1)
                .fluentPut("checked", 1)
                .fluentPut("reply_id", reply == null ? "" : reply.getString("id"))
                .fluentPut("reply_user_name", reply == null ? "" : reply.getString("user_name"))
                .fluentPut("reply_content", reply == null ? "" : reply.getString("content"))
                .fluentPut("reply_status", reply == null ? 0 : 1);
        comments.add(comment);
        return ok(new JSONObject().fluentPut("achieve", ""));
    }

    private Response deleteComment(String id, JSONObject user) {
        JSONObject comment = comment(id);
        if (comment == null || comment.getLongValue("user_id") != user.getLongValue("user_id")) {
            return error(403, "只能删除自己的评论");
        }
        comments.remove(comment);
        return ok(new JSONObject());
    }

    private Response like(boolean add, String id, JSONObject user) {
        JSONObject comment = comment(id);
        if (comment == null) {
            return error(404, "评论不存在");
        }
        Integer key = comment.getIntValue("id");
        boolean liked = user.getJSONArray("likes").contains(key);
        if (add && !liked) {
            user.getJSONArray("likes").add(key);
            comment.put("great_num", comment.getIntValue("great_num") + 1);
        } else if (!add && liked) {
            user.getJSONArray("likes").remove(key);
            comment.put("great_num", comment.getIntValue("great_num") - 1);
        }
        return ok(new JSONObject());
    }

    /** Replies to the user's comments. */
    private JSONArray praises(JSONObject user) {
        Set<String> own = new HashSet<String>();
        for (JSONObject comment : comments) {
            if (comment.getLongValue("user_id") == user.getLongValue("user_id")) {
                own.add(comment.getString("id"));
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject comment : comments) {
            if (own.contains(comment.getString("reply_id"))) {
                list.add(view(comment, user).fluentPut("content_style", 1).fluentPut("read", 0));
            }
        }
        return list;
    }

    private Response praiseList(Request request, JSONObject user) {
        return ok(new JSONObject().fluentPut("content", page(praises(user), request)));
    }

    // ---- notices -------------------------------------------------------------------------------

    /** The notices a user hasn't deleted, each marked read (status 2) or unread (status 1). */
    private JSONArray notices(JSONObject user) {
        JSONArray list = new JSONArray();
        for (Object item : data.getJSONArray("notices")) {
            JSONObject notice = (JSONObject) ((JSONObject) item).clone();
            if (user != null && user.getJSONArray("notices_deleted").contains(notice.getIntValue("id"))) {
                continue;
            }
            notice.put("status", user != null && user.getJSONArray("notices_read").contains(notice.getIntValue("id")) ? 2 : 1);
            list.add(notice);
        }
        return list;
    }

    private int unreadNotices(JSONObject user) {
        int unread = 0;
        for (Object notice : notices(user)) {
            unread += ((JSONObject) notice).getIntValue("status") == 1 ? 1 : 0;
        }
        return unread;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String first(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey() != null && header.getKey().equalsIgnoreCase(name) && !header.getValue().isEmpty()) {
                return header.getValue().get(0);
            }
        }
        return "";
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
