/*
 * Stand-in for the book service (https://api.bookapp.example/api/v4/...), which can't be had here.
 * A small HTTP server on the JDK's com.sun.net.httpserver; the app reaches it through the system
 * property imread.api (see corelibrary.http.ApiHostInterceptor). The answers are computed by
 * BookService from stubs/api-server/data/store.json and from what the app sends.
 */
package com.ixlara.apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer implements HttpHandler {

    /** The setting that points the app at a service. */
    public static final String API_PROPERTY = "imread.api";

    private final HttpServer server;
    private final BookService service;

    private ApiServer(HttpServer server) {
        this.server = server;
        this.service = new BookService("http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts on a free loopback port and points the app at it. */
    public static ApiServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ApiServer api = new ApiServer(http);
        http.createContext("/", api);
        http.start();
        System.setProperty(API_PROPERTY, api.baseUrl());
        return api;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public BookService service() {
        return service;
    }

    public void stop() {
        System.clearProperty(API_PROPERTY);
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        BookService.Request request = new BookService.Request();
        request.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().trim();
        request.path = path.startsWith("/api/v4/") ? path.substring("/api/v4/".length()) : path.substring(1);
        request.params = new HashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), request.params);
        }
        request.body = body;
        request.headers = exchange.getRequestHeaders();
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(BookService.TOKEN_COOKIE)) {
                        request.token = pair[1];
                    }
                }
            }
        }
        BookService.Response response;
        try {
            response = service.handle(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = BookService.Response.json(500, "{\"code\":500,\"error_msg\":\"" + e + "\"}");
        }
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            // one value a line: a header given twice (two cookies)
            for (String value : header.getValue().split("\n")) {
                exchange.getResponseHeaders().add(header.getKey(), value);
            }
        }
        exchange.getResponseHeaders().add("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(response.body);
        out.close();
    }

    private static void parse(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
