/*
 * A small working replacement for the app's backend (the real one can't be had), written for this
 * project. It serves the paths the app's screens call, computing every reply from the data in
 * data.json beside it and from its own state (users, members, OTP codes, the ad turn), and also
 * the placeholder images, about pages and video streams those replies point to, on this same
 * server at 127.0.0.1.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

public class ApiServer {

    private interface Handler {
        JsonObject handle(JsonObject in);
    }

    /** One programme of a channel's daily schedule. */
    private static final class Programme {
        final String time;
        final String title;
        final String id;

        Programme(String time, String title, String id) {
            this.time = time;
            this.title = title;
            this.id = id;
        }
    }

    private static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final JsonArray users;
    private final JsonArray members;
    private final Map<String, Handler> posts = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> online = new HashSet<>();
    private final Random random = new SecureRandom();
    private int adTurn;
    private volatile String lastOtp;

    private ApiServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(
                ApiServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        users = data.getAsJsonArray("users");
        members = data.getAsJsonArray("members");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        posts.put("api2/user_login", this::login);
        posts.put("api2/user_registration", this::register);
        posts.put("api2/slider_show", this::sliders);
        posts.put("api2/get_category_list", in -> with(status(200, "Categories"), "categories", data.get("categories")));
        posts.put("api2/get_channel_types", in -> channels("channelstate", str(in, "channelstate"), 200));
        posts.put("api2/get_category_channels", in -> channels("category_id", str(in, "category_id"), 204));
        posts.put("api2/tv_channel_detail", this::channelDetail);
        posts.put("api2/tv_guide", this::guide);
        posts.put("api2/get_url_api", this::pageUrl);
        posts.put("api2/FAQ_get", in -> with(status(200, "FAQ"), "question_list", data.get("faqs")));
        posts.put("api2/get_advertisments", this::advertisement);
        posts.put("api2/send_otp", this::sendOtp);
        posts.put("api2/varify_otp", this::verifyOtp);
        posts.put("api2/quiz_final_result_logs", this::quizLog);
        posts.put("core/Version4/display_student_teacher_info.php", this::memberLookup);
        posts.put("core/Version3/quick_register_search.php", in -> first(data.getAsJsonArray("schools"),
                "school_id", str(in, "school_id")) != null
                ? status(200, "Valid school ID") : status(404, "Invalid school ID"));
        posts.put("core/Version4/quickregistration_ws_v1.php", this::quickRegistration);
        posts.put("core/Version3/brown_point_log_student_teacher.php", this::brownPoints);

        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) and returns it running. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The last OTP code the server made. */
    public String lastOtp() {
        return lastOtp;
    }

    public static void main(String[] args) {
        ApiServer apiServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement server at " + apiServer.base);
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Handler handler = posts.get(path);
            if (handler != null) {
                JsonElement body = JsonParser.parseReader(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                JsonObject in = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                send(exchange, 200, "application/json; charset=utf-8",
                        GSON.toJson(handler.handle(in)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String[] parts = path.split("/");
            if (parts.length == 2 && parts[0].equals("images") && parts[1].endsWith(".png")) {
                send(exchange, 200, "image/png", png(parts[1]));
                return;
            }
            if (parts.length == 2 && parts[0].equals("pages") && parts[1].endsWith(".html")) {
                JsonObject page = data.getAsJsonObject("pages")
                        .getAsJsonObject(parts[1].substring(0, parts[1].length() - 5));
                if (page != null) {
                    String title = html(str(page, "title"));
                    send(exchange, 200, "text/html; charset=utf-8", ("<html><head><title>" + title
                            + "</title></head><body><h1>" + title + "</h1><p>" + html(str(page, "text"))
                            + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            String title = parts.length == 3 && parts[0].equals("videos") ? videoTitle(parts[1]) : null;
            if (title != null && parts[2].equals("streams")) {
                JsonObject streams = new JsonObject();
                // Shows listed under sd_only have no 720p stream (itag 22).
                if (!data.getAsJsonArray("sd_only").contains(new JsonPrimitive(title))) {
                    streams.addProperty("22", stream(parts[1], "22"));
                }
                streams.addProperty("18", stream(parts[1], "18"));
                JsonObject out = new JsonObject();
                out.addProperty("title", title);
                out.add("streams", streams);
                send(exchange, 200, "application/json; charset=utf-8",
                        GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (title != null && (parts[2].equals("22.mp4") || parts[2].equals("18.mp4"))) {
                send(exchange, 200, "video/mp4", videoBytes(parts[1], parts[2].substring(0, 2)));
                return;
            }
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    // ---- api2 ----

    private JsonObject login(JsonObject in) {
        JsonObject user = first(users, "user_name", str(in, "user_name"), "password", str(in, "password"));
        if (user == null) {
            return status(401, "Invalid user name or password");
        }
        JsonObject member = first(members, "member_id", str(user, "member_id"));
        online.add(str(user, "id"));
        JsonObject out = status(200, "Login successful");
        out.add("user_detail", obj("id", str(user, "id")));
        out.add("user_details_info", obj("college_id", str(member, "school_id"),
                "SMC_Member_ID", str(member, "member_id")));
        out.addProperty("entity_type_id", str(member, "entity_type"));
        return out;
    }

    private JsonObject register(JsonObject in) {
        String name = str(in, "user_name");
        if (first(members, "member_id", str(in, "member_id")) == null) {
            return status(404, "Member ID not found");
        }
        if (name.isEmpty() || str(in, "password").isEmpty()) {
            return status(400, "User name and password are required");
        }
        if (first(users, "user_name", name) != null) {
            return status(409, "User name already taken");
        }
        users.add(obj("id", nextId(users, "id"), "user_name", name, "password", str(in, "password"),
                "member_id", str(in, "member_id")));
        return status(200, "Registration successful, you can log in now");
    }

    private JsonObject sliders(JsonObject in) {
        JsonArray sliders = new JsonArray();
        for (JsonElement name : data.getAsJsonArray("sliders")) {
            sliders.add(obj("slider_image", image("slider-" + name.getAsString())));
        }
        return with(status(200, "Sliders"), "sliders", sliders);
    }

    private JsonObject channels(String key, String value, int noneStatus) {
        JsonArray list = new JsonArray();
        for (JsonObject channel : where(data.getAsJsonArray("channels"), key, value)) {
            JsonObject category = first(data.getAsJsonArray("categories"), "category_id", str(channel, "category_id"));
            List<Programme> day = schedule(channel);
            list.add(obj("channel_id", str(channel, "channel_id"), "category_id", str(channel, "category_id"),
                    "channel_name", str(channel, "channel_name"),
                    "channel_image", image("channel-" + str(channel, "channel_id")),
                    "channel_url", stream(day.get(onAir(day)).id, "22"),
                    "channel_description", str(channel, "channel_description"),
                    "category_name", str(category, "category_name"),
                    "channel_type", str(channel, "channel_type"),
                    "channel_player_type", str(channel, "channel_player_type"),
                    "channel_total_likes", str(channel, "likes"),
                    "channel_running_status", str(channel, "status")));
        }
        return with(list.size() > 0 ? status(200, "Channels") : status(noneStatus, "No channels found"),
                "channels", list);
    }

    private JsonObject channelDetail(JsonObject in) {
        JsonObject channel = first(data.getAsJsonArray("channels"), "channel_id", str(in, "channel_id"));
        if (channel == null) {
            return status(404, "Channel not found");
        }
        List<Programme> day = schedule(channel);
        int now = onAir(day);
        JsonObject post = obj("channel_url", stream(day.get(now).id, "22"),
                "channel_name", str(channel, "channel_name"), "Online_User_Count", String.valueOf(online.size()));
        post.add("Current_Video_Detail", video(channel, day.get(now)));
        post.add("next_video", video(channel, day.get((now + 1) % day.size())));
        post.add("TODAY_SCHEDULE", programmes(day));
        return with(status(200, "Channel detail"), "posts", post);
    }

    private JsonObject guide(JsonObject in) {
        JsonObject channel = first(data.getAsJsonArray("channels"), "channel_id", str(in, "channel_id"));
        try {
            LocalDate.parse(str(in, "filter_date"));
        } catch (DateTimeParseException e) {
            return status(404, "Record Not Found");
        }
        if (channel == null) {
            return status(404, "Record Not Found");
        }
        return with(status(200, "Programme schedule"), "programme_schedule", programmes(schedule(channel)));
    }

    private JsonObject pageUrl(JsonObject in) {
        String type = str(in, "type");
        if (!data.getAsJsonObject("pages").has(type)) {
            return status(404, "Page not found");
        }
        JsonObject out = status(200, "Page URL");
        out.addProperty("url", base + "pages/" + type + ".html");
        return out;
    }

    private JsonObject advertisement(JsonObject in) {
        JsonArray ads = data.getAsJsonArray("ads");
        JsonObject ad = ads.get(adTurn++ % ads.size()).getAsJsonObject();
        return with(status(200, "Advertisement"), "advertisment", obj(
                "image", ad.has("image") ? image("ad-" + str(ad, "image")) : "",
                "image_height", str(ad, "image_height"), "image_width", str(ad, "image_width"),
                "advertisement_time", str(ad, "advertisement_time"),
                "video_url", ad.has("video") ? stream(str(ad, "video"), "22") : ""));
    }

    private JsonObject sendOtp(JsonObject in) {
        String email = str(in, "email_id");
        String phone = str(in, "phone_number");
        if (email.isEmpty() && phone.isEmpty()) {
            return status(400, "Email ID or phone number is required");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        for (String who : Arrays.asList(email, phone)) {
            if (!who.isEmpty()) {
                otps.put(who, code);
                System.out.println("OTP for " + who + ": " + code);
            }
        }
        lastOtp = code;
        return status(200, "OTP sent");
    }

    private JsonObject verifyOtp(JsonObject in) {
        String otp = str(in, "otp");
        for (String who : Arrays.asList(str(in, "email_id"), str(in, "phone_number"))) {
            if (!who.isEmpty() && otp.equals(otps.get(who))) {
                return status(200, "OTP verified");
            }
        }
        return status(401, "Invalid OTP");
    }

    private JsonObject quizLog(JsonObject in) {
        List<JsonObject> rows = where(data.getAsJsonArray("quiz_results"), "user_id", str(in, "user_id"));
        if (rows.isEmpty()) {
            return status(204, "No quiz attempted");
        }
        String[] keys = {"total_question", "correct_answer", "wrong_answer", "not_answer"};
        String[] grand = {"Grand_Total_Questions", "Grand_Total_Correct_Answer", "Grand_Total_Wrong_Answer",
                "Grand_Total_Not_Attend"};
        int[] totals = new int[keys.length];
        JsonArray results = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject result = obj("test_name", str(row, "test_name"));
            for (int i = 0; i < keys.length; i++) {
                totals[i] += row.get(keys[i]).getAsInt();
                result.addProperty(keys[i], str(row, keys[i]));
            }
            results.add(result);
        }
        JsonObject out = with(status(200, "Quiz results"), "Results", results);
        out.addProperty("Grand_Total_Quiz_Attend", String.valueOf(rows.size()));
        for (int i = 0; i < keys.length; i++) {
            out.addProperty(grand[i], String.valueOf(totals[i]));
        }
        return out;
    }

    // ---- SmartCookie (core/) ----

    private JsonObject memberLookup(JsonObject in) {
        String email = str(in, "email_id");
        String phone = str(in, "mobile_number");
        JsonArray found = new JsonArray();
        for (JsonObject member : where(members, "entity_type", str(in, "entity_type"))) {
            if ((!email.isEmpty() && email.equalsIgnoreCase(str(member, "email")))
                    || (!phone.isEmpty() && phone.equals(str(member, "phone")))) {
                JsonObject school = first(data.getAsJsonArray("schools"), "school_id", str(member, "school_id"));
                found.add(obj("member_id", str(member, "member_id"), "t_id", str(member, "t_id"),
                        "school_id", str(member, "school_id"), "t_current_school_name", str(school, "name"),
                        "t_email", str(member, "email"), "t_phone", str(member, "phone")));
            }
        }
        return with(found.size() > 0 ? status(200, "Members found") : status(204, "No member found"),
                "posts", found);
    }

    private JsonObject quickRegistration(JsonObject in) {
        String type = str(in, "type");
        String email = str(in, "email_id");
        if (first(data.getAsJsonArray("schools"), "school_id", str(in, "school_id")) == null) {
            return status(404, "Invalid school ID");
        }
        if (!type.equals("student") && !type.equals("teacher")) {
            return status(400, "Unknown member type");
        }
        for (JsonElement member : members) {
            if (email.equalsIgnoreCase(str(member.getAsJsonObject(), "email"))) {
                return status(409, "Email ID already registered");
            }
        }
        String id = nextId(members, "member_id");
        members.add(obj("member_id", id, "t_id", (type.equals("student") ? "STU" : "TEA") + id,
                "school_id", str(in, "school_id"), "entity_type", type.equals("student") ? "103" : "105",
                "first_name", str(in, "first_name"), "last_name", str(in, "last_name"), "email", email,
                "phone", str(in, "phone_number"), "country_code", str(in, "country_code"),
                "password", str(in, "password")));
        return status(200, "Registration successful, your member ID is " + id);
    }

    private JsonObject brownPoints(JsonObject in) {
        JsonObject school = first(data.getAsJsonArray("schools"), "school_id", str(in, "school_id"));
        if (school != null && school.has("brown_points") && !school.get("brown_points").getAsBoolean()) {
            return status(403, "Brown points are not used at this school");
        }
        JsonArray found = new JsonArray();
        for (JsonObject entry : where(data.getAsJsonArray("brown_points"), "member_id", str(in, "user_id"),
                "school_id", str(in, "school_id"), "entity_id", str(in, "entity_id"))) {
            found.add(obj("sc_point", str(entry, "sc_point"), "reason", str(entry, "reason"),
                    "point_date", str(entry, "point_date")));
        }
        return with(found.size() > 0 ? status(200, "Brown point log") : status(224, "No brown points"),
                "posts", found);
    }

    // ---- schedules, videos and images ----

    /** The channel's daily schedule: the data's slots, titled in turn from the channel's shows. */
    private List<Programme> schedule(JsonObject channel) {
        JsonObject slots = data.getAsJsonObject("schedule");
        LocalTime first = LocalTime.parse(str(slots, "first"));
        JsonArray shows = channel.getAsJsonArray("shows");
        List<Programme> day = new ArrayList<>();
        for (int i = 0; i < slots.get("count").getAsInt(); i++) {
            day.add(new Programme(first.plusMinutes((long) i * slots.get("every_minutes").getAsInt()).format(HMS),
                    shows.get(i % shows.size()).getAsString(),
                    String.format("ctv%sp%02d", str(channel, "channel_id"), i)));
        }
        return day;
    }

    /** Index of the programme on air now: the last started, or the day's last before the first. */
    private static int onAir(List<Programme> day) {
        String now = LocalTime.now().format(HMS);
        int at = day.size() - 1;
        for (int i = 0; i < day.size(); i++) {
            if (day.get(i).time.compareTo(now) <= 0) {
                at = i;
            }
        }
        return at;
    }

    private static JsonArray programmes(List<Programme> day) {
        JsonArray list = new JsonArray();
        for (Programme programme : day) {
            list.add(obj("show_start_time", programme.time, "video_title", programme.title,
                    "video_youtube_id", programme.id));
        }
        return list;
    }

    private JsonObject video(JsonObject channel, Programme programme) {
        return obj("video_title", programme.title,
                "video_description", programme.title + " on " + str(channel, "channel_name"),
                "video_link", stream(programme.id, "22"), "video_youtube_id", programme.id,
                "show_start_time", programme.time, "PlayList_Id", "ctvpl" + str(channel, "channel_id"));
    }

    /** The title of a video in the schedules or ads (an ad's is its id); null for an unknown id. */
    private String videoTitle(String id) {
        for (JsonElement channel : data.getAsJsonArray("channels")) {
            for (Programme programme : schedule(channel.getAsJsonObject())) {
                if (programme.id.equals(id)) {
                    return programme.title;
                }
            }
        }
        return first(data.getAsJsonArray("ads"), "video", id) != null ? id : null;
    }

    private String stream(String id, String itag) {
        return base + "videos/" + id + "/" + itag + ".mp4";
    }

    private String image(String name) {
        return base + "images/" + name + ".png";
    }

    /** A few KB made from the id and itag, behind an mp4 "ftyp" box. */
    private static byte[] videoBytes(String id, String itag) {
        byte[] bytes = new byte[itag.equals("22") ? 8192 : 4096];
        new Random((id + "/" + itag).hashCode()).nextBytes(bytes);
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
                'm', 'p', '4', '2', 'i', 's', 'o', 'm'};
        System.arraycopy(head, 0, bytes, 0, head.length);
        return bytes;
    }

    /** A solid placeholder picture, its colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[320 * 180];
        Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xff) / 256f, 0.55f, 0.8f));
        image.setRGB(0, 0, 320, 180, pixels, 0, 320);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- JSON helpers ----

    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static JsonObject obj(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static JsonObject status(int code, String message) {
        JsonObject object = new JsonObject();
        object.addProperty("responseStatus", code);
        object.addProperty("responseMessage", message);
        return object;
    }

    private static JsonObject with(JsonObject object, String key, JsonElement value) {
        object.add(key, value);
        return object;
    }

    /** The objects of the array whose every given key holds the given value. */
    private static List<JsonObject> where(JsonArray array, String... keysAndValues) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : array) {
            boolean match = true;
            for (int i = 0; i < keysAndValues.length; i += 2) {
                match &= str(element.getAsJsonObject(), keysAndValues[i]).equals(keysAndValues[i + 1]);
            }
            if (match) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject first(JsonArray array, String... keysAndValues) {
        List<JsonObject> found = where(array, keysAndValues);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String nextId(JsonArray array, String key) {
        int max = 0;
        for (JsonElement element : array) {
            max = Math.max(max, Integer.parseInt(str(element.getAsJsonObject(), key)));
        }
        return String.valueOf(max + 1);
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
