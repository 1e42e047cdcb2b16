// A stand-in of the app's API server for the tests and the start, NOT the real server: the in-memory
// data (loaded from seed.json) and what every API call does with it. ApiStubServer does the HTTP.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class StubData {

    /** A refused call: answered with this code and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }
    static final int BAD_INPUT = 3, NOT_FOUND = 4, TOKEN = 101;

    static final List<String> STATUSES = List.of("Hot", "Open", "Terminated", "Enrolled", "Enrolling",
            "Not Able To Contact", "Unattended", "Responded");
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final String baseUrl;                        // http://127.0.0.1:<port>/
    final LocalDateTime loadedAt = LocalDateTime.now().withNano(0);
    final Map<String, JsonObject> users = new LinkedHashMap<>();       // AiuUserId -> AppUser + UserName, Password
    final Map<String, String> tokens = new HashMap<>();                // AuthToken -> AiuUserId
    final Map<Integer, JsonObject> prospects = new LinkedHashMap<>();  // prospect_ID -> ProspectNew record
    final List<JsonObject> comments = new ArrayList<>();               // Comment records
    final Map<Integer, JsonObject> forms = new LinkedHashMap<>();      // id -> {id, code, prospect, date, detail}
    final JsonArray drafts;                                            // EmailDraft records
    final List<JsonObject> sentEmails = new ArrayList<>();
    final Map<Integer, JsonObject> messages = new LinkedHashMap<>();   // {id, parent, from, to, subject, body, sent, read, tagged, trashed, draft}
    final Map<Integer, JsonObject> chats = new LinkedHashMap<>();      // {id, from, to, body, sent, read, senderType, receiverType}
    final Map<String, byte[]> photos = new HashMap<>();                // AiuUserId -> uploaded bytes
    int photoVersion;

    StubData(String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed;
        try (Reader r = new InputStreamReader(StubData.class.getResourceAsStream("/apistub/seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /apistub/seed.json from the class path", e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            u.addProperty("Photo", "");
            users.put(s(u, "AiuUserId"), u);
        }
        LocalDate today = loadedAt.toLocalDate();
        for (JsonElement e : seed.getAsJsonArray("prospects")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            LocalDateTime assigned = today.minusDays(p.remove("assignDaysAgo").getAsInt()).atTime(9, 0);
            JsonElement el = p.remove("elistOffsetDays"), cs = p.remove("callOffsetDays"), time = p.remove("callTime");
            p.addProperty("assign_date", ts(assigned));
            p.addProperty("reg_date", ts(assigned));
            p.addProperty("date_contact_form_filled", ts(assigned));
            p.addProperty("scheduled_enrollment_date", el == null ? "" : ts(today.plusDays(el.getAsInt()).atStartOfDay()));
            p.addProperty("calls_scheduled_date", cs == null ? "" : ts(today.plusDays(cs.getAsInt())
                    .atTime(LocalTime.parse(time == null ? "09:00" : time.getAsString()))));
            addProspect(p, "Dana Reyes");
        }
        int commentId = 1;
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            comments.add(comment(commentId++, c.get("prospect_id").getAsInt(), s(c, "rep_name"), s(c, "comments"),
                    loadedAt.minusDays(c.get("daysAgo").getAsInt())));
        }
        for (JsonElement e : seed.getAsJsonArray("forms")) {
            JsonObject f = e.getAsJsonObject();
            addForm(f.get("id").getAsInt(), s(f, "code"), f.get("prospect").getAsInt(),
                    today.minusDays(f.get("daysAgo").getAsInt()).atTime(11, 0), f.getAsJsonObject("fields"));
        }
        drafts = seed.getAsJsonArray("emailDrafts").deepCopy();
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            addMessage(m.get("id").getAsInt(), m.has("parent") ? m.get("parent").getAsInt() : 0, s(m, "from"), s(m, "to"),
                    s(m, "subject"), s(m, "body"), loadedAt.minusHours(m.get("hoursAgo").getAsInt()), flag(m, "read"),
                    flag(m, "tagged"), flag(m, "trashed"), flag(m, "draft"));
        }
        JsonObject rule = seed.getAsJsonObject("inboxRule");
        JsonArray from = rule.getAsJsonArray("from"), subjects = rule.getAsJsonArray("subjects");
        for (int n = 1; n <= rule.get("count").getAsInt(); n++) {
            String subject = subjects.get((n - 1) % subjects.size()).getAsString();
            addMessage(rule.get("firstId").getAsInt() + n - 1, 0, from.get((n - 1) % from.size()).getAsString(), s(rule, "to"),
                    subject + " #" + n, String.format(s(rule, "body"), subject, n),
                    loadedAt.minusHours(rule.get("startHoursAgo").getAsInt() + (long) (n - 1) * rule.get("stepHours").getAsInt()),
                    n % rule.get("unreadEvery").getAsInt() != 0, n % rule.get("taggedEvery").getAsInt() == 0, false, false);
        }
        for (JsonElement e : seed.getAsJsonArray("chats")) {
            JsonObject c = e.getAsJsonObject();
            addChat(c.get("id").getAsInt(), s(c, "from"), s(c, "to"), s(c, "body"),
                    loadedAt.minusMinutes(c.get("minutesAgo").getAsInt()), flag(c, "read"), "1", "0");
        }
    }

    // ---------------------------------------------------------------- dispatch

    /** Answers one API call (path without "/api/") for the signed-in user (null for SignIn/ForgetPassword). */
    JsonObject call(String path, JsonObject q, JsonObject user) {
        switch (path) {
            case "Users/SignIn": return signIn(q);
            case "Users/ForgetPassword": return forgetPassword(q);
            case "Users/GetUserStatistics": return statistics(user);
            case "Users/UploadUserPhoto": return uploadPhoto(q, user);
            case "Misc/GetEmailDrafts": return ok("", "EmailDraftList", drafts.deepCopy());
            case "Misc/SendProspectEmail": return sendEmail(q, user);
            case "Prospect/GetProspects": return prospectList(q);
            case "Prospect/GetProspectDetails": return details(prospect(s(q, "ProspectID")));
            case "Prospect/GetProspectDetailsByProdId": return details(prospectByProdId(s(q, "ProdID").isEmpty() ? s(q, "ProspectID") : s(q, "ProdID")));
            case "Prospect/ChangeProspectStatus": return changeStatus(q, user);
            case "Prospect/GetRequestApplyForms": return formList(q);
            case "Prospect/GetRequestFormDetail": return formDetail(q, "R");
            case "Prospect/GetApplyFormDetail": return formDetail(q, "A");
            case "Prospect/GetProspectsMonthStats": return monthStats(q);
            case "Prospect/PostCallInForm": return callInForm(q, user);
            case "RepComments/GetRepComments": return commentList(q);
            case "RepComments/AddRepComments": return addComment(q, user);
            case "Communication/GetCommunication": return folder(q, user);
            case "Communication/GetCommunicationDetails": return thread(q, user);
            case "Communication/SendMessage": return sendMessage(q, user);
            case "Communication/UpdateMessageSettings": return updateMessage(q, user);
            case "Communication/GetChatUnRead": return chatUnread(q, user);
            case "Communication/GetChatAlerts": return chatAlerts(user);
            case "Communication/GetChatHistory": return chatHistory(q, user);
            case "Communication/UpdateChatIDs": return markChatsRead(q, user);
            case "Communication/SaveChat": return saveChat(q, user);
            default: throw new ApiError(NOT_FOUND, "Unknown API path " + path);
        }
    }

    /** The user a token belongs to; Code 101 when unknown. */
    JsonObject userForToken(String token) {
        String id = tokens.get(token);
        if (id == null) throw new ApiError(TOKEN, "Session expired or invalid AuthToken, please sign in again");
        return users.get(id);
    }

    // ---------------------------------------------------------------- users

    private JsonObject signIn(JsonObject q) {
        String name = s(q, "UserName"), password = s(q, "Password");
        JsonObject u = users.values().stream().filter(x -> s(x, "UserName").equalsIgnoreCase(name)
                && x.get("Password").getAsString().equals(password) && !name.isEmpty()).findFirst()
                .orElseThrow(() -> new ApiError(BAD_INPUT, "Invalid username or password"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "AiuUserId"));
        JsonObject appUser = u.deepCopy();
        appUser.remove("UserName");
        appUser.remove("Password");
        JsonObject res = ok("Signed in");
        res.addProperty("AuthToken", token);
        res.add("myAppUser", appUser);
        return res;
    }

    private JsonObject forgetPassword(JsonObject q) {
        String email = s(q, "Email");
        if (email.isEmpty()) throw new ApiError(BAD_INPUT, "Email is required");
        users.values().stream().filter(u -> s(u, "Email").equalsIgnoreCase(email)).findFirst()
                .orElseThrow(() -> new ApiError(NOT_FOUND, "No account uses the email " + email));
        String text = "A password reset link has been sent to " + email;
        JsonObject res = ok(text);
        res.addProperty("Message", text);
        return res;
    }

    private JsonObject statistics(JsonObject user) {
        JsonObject res = ok("");
        int[] el = dateCounts("scheduled_enrollment_date"), cs = dateCounts("calls_scheduled_date");
        res.addProperty("Elist", el[1]);
        res.addProperty("ElistPast", el[0]);
        res.addProperty("ElistFuture", el[2]);
        res.addProperty("CallScheduled", cs[1]);
        res.addProperty("CallScheduledPast", cs[0]);
        res.addProperty("CallScheduledFuture", cs[2]);
        res.addProperty("TotalCallScheduled", cs[0] + cs[1] + cs[2]);
        res.addProperty("TotalProspects", prospects.size());
        res.addProperty("TotalEnrolled", count(p -> s(p, "status").equals("Enrolled")));
        res.addProperty("TotalEnrollling", count(p -> s(p, "status").equals("Enrolling")));
        String me = s(user, "AiuUserId");
        res.addProperty("TotalUnReadMessages", messages.values().stream().filter(m -> inFolder(m, "inbox", me) && !flag(m, "read")).count());
        res.addProperty("TotalNotifications", chats.values().stream().filter(c -> s(c, "to").equals(me) && !flag(c, "read")).count());
        return res;
    }

    /** Prospects whose date field is before / on / after today. */
    private int[] dateCounts(String field) {
        int[] n = new int[3];
        for (JsonObject p : prospects.values()) {
            LocalDate d = day(s(p, field));
            if (d != null) n[Integer.signum(d.compareTo(LocalDate.now())) + 1]++;
        }
        return n;
    }

    private JsonObject uploadPhoto(JsonObject q, JsonObject user) {
        String body = s(q, "ImageBody").replaceAll("\\s", "");
        if (body.isEmpty()) throw new ApiError(BAD_INPUT, "ImageBody is empty");
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(body);
        } catch (IllegalArgumentException e) {
            throw new ApiError(BAD_INPUT, "ImageBody is not valid base64");
        }
        if (bytes.length == 0) throw new ApiError(BAD_INPUT, "ImageBody is empty");
        String id = s(user, "AiuUserId");
        photos.put(id, bytes);
        String url = baseUrl + "photos/" + id + ".jpg?v=" + (++photoVersion);
        user.addProperty("Photo", url);
        JsonObject res = ok("Photo uploaded");
        res.addProperty("Photo", url);   // extra: PhotoUploadRes has no field for it; SignIn returns it as myAppUser.Photo
        return res;
    }

    // ---------------------------------------------------------------- prospects

    private JsonObject prospectList(JsonObject q) {
        String code = s(q, "ListCode").toUpperCase(Locale.ROOT);
        Predicate<JsonObject> list;
        switch (code) {
            case "": case "FPL": list = p -> true; break;
            case "TSL": list = status("Enrolled"); break;
            case "NRL": list = status("Enrolling"); break;
            case "TL": list = status("Terminated"); break;
            case "RES": list = status("Responded"); break;
            case "NCL": list = status("Not Able To Contact"); break;
            case "EL": case "ELX": case "ELF": list = onDay("scheduled_enrollment_date", code.substring(2)); break;
            case "CS": case "CSX": case "CSF": list = onDay("calls_scheduled_date", code.substring(2)); break;
            default: throw new ApiError(BAD_INPUT, "Unknown ListCode " + code);
        }
        List<JsonObject> found = prospects.values().stream().filter(list.and(filter(q))).collect(Collectors.toList());
        Comparator<JsonObject> byId = Comparator.comparingInt(p -> p.get("prospect_ID").getAsInt());
        Comparator<JsonObject> first = Comparator.comparing(p -> s(p, "first_name").toLowerCase(Locale.ROOT));
        Comparator<JsonObject> last = Comparator.comparing(p -> s(p, "last_name").toLowerCase(Locale.ROOT));
        Comparator<JsonObject> date = Comparator.comparing(p -> s(p, "assign_date"));
        switch (s(q, "SortBy")) {
            case "FirstName": found.sort(first.thenComparing(last).thenComparing(byId)); break;
            case "LastName": found.sort(last.thenComparing(first).thenComparing(byId)); break;
            case "DateDesc": found.sort(date.reversed().thenComparing(byId)); break;
            case "DateAsc": found.sort(date.thenComparing(byId)); break;
            case "Status": found.sort(Comparator.comparing((JsonObject p) -> s(p, "status")).thenComparing(byId)); break;
            default: found.sort(byId);
        }
        JsonArray items = new JsonArray();
        page(found, q, "ProspectLimit").forEach(p -> items.add(listItem(p)));
        return ok("", "myProspectsList", items);
    }

    private static Predicate<JsonObject> status(String status) {
        return p -> s(p, "status").equals(status);
    }

    /** "" on today, "X" before today (expired), "F" after today (future). */
    private static Predicate<JsonObject> onDay(String field, String when) {
        return p -> {
            LocalDate d = day(s(p, field));
            if (d == null) return false;
            int c = d.compareTo(LocalDate.now());
            return when.isEmpty() ? c == 0 : when.equals("X") ? c < 0 : c > 0;
        };
    }

    /** Every filter field of ProspectListReq that is set and not empty. */
    private static Predicate<JsonObject> filter(JsonObject q) {
        Predicate<JsonObject> f = p -> true;
        String[][] contains = {{"FirstName", "first_name"}, {"LastName", "last_name"}, {"Email", "email"}, {"ProdID", "prodID"},
                {"Major", "major"}, {"City", "city"}, {"State", "state"}};
        for (String[] c : contains) {
            String v = s(q, c[0]).toLowerCase(Locale.ROOT);
            if (!v.isEmpty()) f = f.and(p -> s(p, c[1]).toLowerCase(Locale.ROOT).contains(v));
        }
        String[][] equal = {{"Country", "country"}, {"Degree", "degree"}, {"Language", "language"}, {"Status", "status"}};
        for (String[] c : equal) {
            String v = s(q, c[0]);
            if (!v.isEmpty()) f = f.and(p -> s(p, c[1]).equalsIgnoreCase(v));
        }
        String phone = s(q, "Phone"), digits = phone.replaceAll("\\D", "");
        if (!phone.isEmpty()) f = f.and(p -> phones(p).stream().anyMatch(x -> digits.isEmpty() ? x.contains(phone) : x.replaceAll("\\D", "").contains(digits)));
        Integer ageFrom = optInt(q, "AgeFrom"), ageTo = optInt(q, "AgeTo");
        // an unknown age (0) passes: the filter screen always sends its 18-100 range
        if (ageFrom != null) f = f.and(p -> p.get("AGE").getAsInt() == 0 || p.get("AGE").getAsInt() >= ageFrom);
        if (ageTo != null) f = f.and(p -> p.get("AGE").getAsInt() == 0 || p.get("AGE").getAsInt() <= ageTo);
        LocalDate from = optDate(q, "DateFrom"), to = optDate(q, "DateTo");
        if (from != null) f = f.and(p -> !day(s(p, "assign_date")).isBefore(from));
        if (to != null) f = f.and(p -> !day(s(p, "assign_date")).isAfter(to));
        return f;
    }

    /** The Prospect list item (models/propect/Prospect) of a ProspectNew record. */
    private static JsonObject listItem(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("prospect_id", p.get("prospect_ID").getAsInt());
        o.addProperty("full_name", s(p, "first_name") + " " + s(p, "last_name"));
        o.addProperty("phones", String.join(", ", phones(p)));
        o.addProperty("age", p.get("AGE").getAsInt());
        o.addProperty("set_type", 0);
        o.addProperty("aiStatus", s(p, "status"));
        for (String k : new String[]{"prodID", "assign_date", "calls_scheduled_date", "date_contact_form_filled", "major", "status",
                "email", "country", "degree", "state", "scheduled_enrollment_date", "pay_method", "add_to_contivio",
                "add_to_contivio_date", "allow_contivio_add", "Cell_Phone", "work_phone", "home_phone", "manual_phone"})
            o.addProperty(k, s(p, k));
        return o;
    }

    private static List<String> phones(JsonObject p) {
        List<String> list = new ArrayList<>();
        for (String k : new String[]{"home_phone", "work_phone", "Cell_Phone", "manual_phone"})
            if (!s(p, k).isEmpty()) list.add(s(p, k));
        return list;
    }

    private JsonObject details(JsonObject p) {
        JsonArray one = new JsonArray();
        one.add(p.deepCopy());
        return ok("", "myProspect", one);
    }

    private JsonObject prospect(String id) {
        Integer n = parseInt(id);
        JsonObject p = n == null ? null : prospects.get(n);
        if (p == null) throw new ApiError(NOT_FOUND, "Prospect not found");
        return p;
    }

    private JsonObject prospectByProdId(String prodId) {
        return prospects.values().stream().filter(p -> !prodId.isEmpty() && s(p, "prodID").equalsIgnoreCase(prodId)).findFirst()
                .orElseThrow(() -> new ApiError(NOT_FOUND, "Prospect not found"));
    }

    private JsonObject changeStatus(JsonObject q, JsonObject user) {
        String prodId = s(q, "ProdID");
        if (prodId.isEmpty()) throw new ApiError(BAD_INPUT, "ProdID is required");
        JsonObject p = prospectByProdId(prodId);
        String status = STATUSES.stream().filter(x -> x.equalsIgnoreCase(s(q, "Status"))).findFirst()
                .orElseThrow(() -> new ApiError(BAD_INPUT, "Unknown status '" + s(q, "Status") + "'"));
        String schedule = s(q, "ScheduleCall").toLowerCase(Locale.ROOT);
        String callDate = null;
        if (schedule.equals("cancel")) {
            callDate = "";
        } else if (schedule.equals("yes") || (schedule.isEmpty() && !s(q, "DateToCall").isEmpty())) {
            callDate = ts(callDateTime(s(q, "DateToCall"), s(q, "TimeToCall")));
        } else if (!schedule.isEmpty() && !schedule.equals("no")) {
            throw new ApiError(BAD_INPUT, "ScheduleCall must be yes, no or cancel");
        }
        p.addProperty("status", status);
        p.addProperty("ChangeStatusDate", ts(now()));
        p.addProperty("enrolled", status.equals("Enrolled") ? "Yes" : "No");
        if (status.equals("Enrolled")) p.addProperty("enrolled_date", ts(now()));
        p.addProperty("is_responded", status.equals("Responded") ? "Yes" : s(p, "is_responded"));
        if (callDate != null) p.addProperty("calls_scheduled_date", callDate);
        if (!s(q, "Comments").isEmpty()) comments.add(comment(nextId(comments, "comment_id"), p.get("prospect_ID").getAsInt(),
                repName(user), s(q, "Comments"), now()));
        return ok("Status changed to " + status);
    }

    /** DateToCall as dd-MM-yyyy (what the app sends) or yyyy-MM-dd, TimeToCall as HH:mm (default 09:00). */
    private static LocalDateTime callDateTime(String date, String time) {
        if (date.isEmpty()) throw new ApiError(BAD_INPUT, "DateToCall is required to schedule a call");
        try {
            LocalDate d = date.matches("\\d{2}-\\d{2}-\\d{4}") ? LocalDate.parse(date, DateTimeFormatter.ofPattern("dd-MM-yyyy")) : LocalDate.parse(date);
            return d.atTime(time.isEmpty() ? LocalTime.of(9, 0) : LocalTime.parse(time));
        } catch (DateTimeParseException e) {
            throw new ApiError(BAD_INPUT, "Bad DateToCall/TimeToCall: " + date + " " + time);
        }
    }

    private JsonObject monthStats(JsonObject q) {
        Integer month = optInt(q, "Month"), year = optInt(q, "Year");
        if (month == null || month < 1 || month > 12 || year == null || year < 1) throw new ApiError(BAD_INPUT, "Month (1-12) and Year are required");
        String code = s(q, "ListCode").toUpperCase(Locale.ROOT);
        if (!code.equals("EL") && !code.equals("CS") && !code.equals("TODO")) throw new ApiError(BAD_INPUT, "ListCode must be EL, CS or TODO");
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject p : prospects.values()) {
            String name = s(p, "first_name") + " " + s(p, "last_name");
            if (!code.equals("CS")) event(events, p, "scheduled_enrollment_date", month, year, "E-list: " + name + " (" + s(p, "status") + ")");
            if (!code.equals("EL")) event(events, p, "calls_scheduled_date", month, year, "Call " + name);
        }
        events.sort(Comparator.comparing((JsonObject e) -> s(e, "StartDate")).thenComparingInt(e -> e.get("UserCalenderID").getAsInt()));
        JsonArray list = new JsonArray();
        events.forEach(list::add);
        return ok("", "myProspectsList", list);
    }

    private static void event(List<JsonObject> events, JsonObject p, String field, int month, int year, String subject) {
        LocalDate d = day(s(p, field));
        if (d == null || d.getMonthValue() != month || d.getYear() != year) return;
        JsonObject e = new JsonObject();
        e.addProperty("Monthday", d.getDayOfMonth());
        e.addProperty("UserCalenderID", p.get("prospect_ID").getAsInt());
        e.addProperty("StartDate", s(p, field));
        e.addProperty("Subject", subject);
        events.add(e);
    }

    private JsonObject callInForm(JsonObject q, JsonObject user) {
        String first = s(q, "FirstName"), last = s(q, "LastName"), email = s(q, "Email");
        if (first.isEmpty() || last.isEmpty() || email.isEmpty()) throw new ApiError(BAD_INPUT, "First name, last name and email are required");
        if (!email.matches("[^@\\s]+@[^@\\s]+")) throw new ApiError(BAD_INPUT, "Invalid email " + email);
        String age = s(q, "Age");
        if (!age.isEmpty() && parseInt(age) == null) throw new ApiError(BAD_INPUT, "Age must be a number");
        int id = prospects.keySet().stream().mapToInt(Integer::intValue).max().orElse(1000) + 1;
        JsonObject p = new JsonObject();
        p.addProperty("prospect_ID", id);
        p.addProperty("prodID", "AIU" + (23000 + id));
        p.addProperty("first_name", first);
        p.addProperty("last_name", last);
        p.addProperty("email", email);
        p.addProperty("AGE", age.isEmpty() ? 0 : parseInt(age));
        p.addProperty("status", "Open");
        p.addProperty("call_in", "Yes");
        String[][] copy = {{"HomePhone", "home_phone"}, {"WorkPhone", "work_phone"}, {"City", "city"}, {"State", "state"},
                {"Country", "country"}, {"Program", "degree"}, {"DesiredField", "major"}, {"Comments", "comments"}};
        for (String[] c : copy) p.addProperty(c[1], placeholder(s(q, c[0])) ? "" : s(q, c[0]));
        String now = ts(now());
        for (String k : new String[]{"assign_date", "reg_date", "date_contact_form_filled"}) p.addProperty(k, now);
        p.addProperty("scheduled_enrollment_date", "");
        p.addProperty("calls_scheduled_date", "");
        addProspect(p, s(q, "RepName").isEmpty() ? repName(user) : s(q, "RepName"));
        JsonObject fields = new JsonObject();   // the call-in is also kept as the prospect's request form
        String[][] form = {{"Address", "street"}, {"PostalCode", "postal"}, {"EducationLevel", "education"},
                {"DesiredField", "field_of_study"}, {"RefferedBy", "reffered_by"}, {"Comments", "comments"}};
        for (String[] c : form) fields.addProperty(c[1], s(q, c[0]));
        addForm(forms.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1, "R", id, now(), fields);
        JsonObject res = ok("Call-in form saved for " + first + " " + last);
        res.addProperty("ProspectID", id);
        return res;
    }

    private static boolean placeholder(String v) {
        return v.equals("Country") || v.equals("Degree") || v.equals("Language");
    }

    // ---------------------------------------------------------------- forms, comments, emails

    private JsonObject formList(JsonObject q) {
        int id = prospect(s(q, "ProspectID")).get("prospect_ID").getAsInt();
        JsonArray list = new JsonArray();
        forms.values().stream().filter(f -> f.get("prospect").getAsInt() == id)
                .sorted(Comparator.comparing((JsonObject f) -> s(f, "date")).reversed()).forEach(f -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("FormID", String.valueOf(f.get("id").getAsInt()));
                    o.addProperty("FormCode", s(f, "code"));
                    o.addProperty("FormDate", s(f, "date"));
                    list.add(o);
                });
        return ok("", "myRequestApplyFormList", list);
    }

    private JsonObject formDetail(JsonObject q, String code) {
        Integer id = parseInt(s(q, "FormID"));
        JsonObject f = id == null ? null : forms.get(id);
        if (f == null || !s(f, "code").equals(code)) throw new ApiError(NOT_FOUND, (code.equals("R") ? "Request" : "Apply") + " form not found");
        JsonArray one = new JsonArray();
        one.add(f.getAsJsonObject("detail").deepCopy());
        return ok("", "myFormDetail", one);
    }

    /** A request ("R", RequestForm keys) or apply ("A", ApplyForm keys) form of a prospect, details taken from the prospect. */
    private void addForm(int id, String code, int prospectId, LocalDateTime date, JsonObject fields) {
        JsonObject p = prospects.get(prospectId), d = new JsonObject();
        if (code.equals("R")) {
            d.addProperty("req_ID", id);
            d.addProperty("request_date", ts(date));
            String[][] map = {{"first_name", "first_name"}, {"last_name", "last_name"}, {"email", "email"}, {"home_phone", "home_phone"},
                    {"cell_phone", "Cell_Phone"}, {"work_phone", "work_phone"}, {"city", "city"}, {"states", "state"},
                    {"country", "country"}, {"degree", "degree"}, {"prodID", "prodID"}};
            for (String[] m : map) d.addProperty(m[0], s(p, m[1]));
            d.addProperty("age", String.valueOf(p.get("AGE").getAsInt()));
        } else {
            d.addProperty("app_ID", id);
            d.addProperty("FormType", code);
            d.addProperty("date_of_apply", ts(date));
            String[][] map = {{"firstName", "first_name"}, {"lastName", "last_name"}, {"email", "email"}, {"homePhone", "home_phone"},
                    {"Cell_Phone", "Cell_Phone"}, {"businessPhone", "work_phone"}, {"city", "city"}, {"state", "state"},
                    {"country", "country"}, {"language", "language"}, {"gender", "GENDER"}, {"prodID", "prodID"}, {"repName", "rep_name"}};
            for (String[] m : map) d.addProperty(m[0], s(p, m[1]));
            d.addProperty("studentName", s(p, "first_name") + " " + s(p, "last_name"));
            d.addProperty("age", p.get("AGE").getAsInt());
        }
        d.addProperty("prospect_ID", prospectId);
        fields.entrySet().forEach(e -> d.add(e.getKey(), e.getValue().deepCopy()));
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("code", code);
        f.addProperty("prospect", prospectId);
        f.addProperty("date", ts(date));
        f.add("detail", d);
        forms.put(id, f);
    }

    private JsonObject commentList(JsonObject q) {
        int id = prospect(s(q, "ProspectID")).get("prospect_ID").getAsInt();
        JsonArray list = new JsonArray();
        comments.stream().filter(c -> c.get("prospect_id").getAsInt() == id)
                .sorted(Comparator.comparing((JsonObject c) -> s(c, "date_added")).thenComparingInt(c -> c.get("comment_id").getAsInt()).reversed())
                .forEach(c -> list.add(c.deepCopy()));
        return ok("", "myRepComments", list);
    }

    private JsonObject addComment(JsonObject q, JsonObject user) {
        JsonObject p = prospect(s(q, "ProspectID"));
        if (s(q, "Comments").isEmpty()) throw new ApiError(BAD_INPUT, "Comment is empty");
        comments.add(comment(nextId(comments, "comment_id"), p.get("prospect_ID").getAsInt(), repName(user), s(q, "Comments"), now()));
        return ok("Comment added");
    }

    private JsonObject sendEmail(JsonObject q, JsonObject user) {
        String subject = s(q, "Subject"), body = s(q, "Body");
        if (subject.isEmpty() || body.isEmpty()) throw new ApiError(BAD_INPUT, "Subject and body are required");
        List<JsonObject> to = new ArrayList<>();
        for (String id : s(q, "ProspectIDs").split(",")) if (!id.trim().isEmpty()) to.add(prospect(id.trim()));
        if (to.isEmpty()) throw new ApiError(BAD_INPUT, "No prospect selected");
        int draft = optInt(q, "DraftID") == null ? 0 : optInt(q, "DraftID");
        boolean known = false;
        for (JsonElement d : drafts) known |= d.getAsJsonObject().get("UserEmailerDraftID").getAsInt() == draft;
        if (draft != 0 && !known) throw new ApiError(NOT_FOUND, "Email draft " + draft + " not found");
        for (JsonObject p : to) {
            JsonObject e = new JsonObject();
            e.addProperty("prospect_id", p.get("prospect_ID").getAsInt());
            e.addProperty("email", s(p, "email"));
            e.addProperty("DraftID", draft);
            e.addProperty("Subject", subject);
            e.addProperty("Body", body);
            e.addProperty("SentBy", s(user, "AiuUserId"));
            e.addProperty("SentDate", ts(now()));
            sentEmails.add(e);
            p.addProperty("nw_emailed", "Yes");
            comments.add(comment(nextId(comments, "comment_id"), p.get("prospect_ID").getAsInt(), repName(user),
                    "<p>Email sent: " + subject + "</p>", now()));
        }
        return ok("Email sent to " + to.size() + " prospect" + (to.size() == 1 ? "" : "s"));
    }

    // ---------------------------------------------------------------- messages

    /** Inbox: received, not trashed; Sent: sent, not draft or trashed; Drafts: own drafts; Trashed: own trashed ones. */
    private static boolean inFolder(JsonObject m, String folder, String me) {
        boolean mine = s(m, "from").equals(me), draft = flag(m, "draft"), trashed = flag(m, "trashed");
        switch (folder) {
            case "inbox": return s(m, "to").equals(me) && !draft && !trashed;
            case "sent": return mine && !draft && !trashed;
            case "drafts": return mine && draft && !trashed;
            case "trashed": return trashed && (mine || s(m, "to").equals(me) && !draft);
            default: return false;
        }
    }

    private JsonObject folder(JsonObject q, JsonObject user) {
        String folder = s(q, "ListType").toLowerCase(Locale.ROOT), me = s(user, "AiuUserId");
        if (!List.of("inbox", "sent", "drafts", "trashed").contains(folder)) throw new ApiError(BAD_INPUT, "ListType must be Inbox, Sent, Drafts or Trashed");
        List<JsonObject> found = messages.values().stream().filter(m -> inFolder(m, folder, me))
                .sorted(Comparator.comparing((JsonObject m) -> s(m, "sent")).thenComparingInt(m -> m.get("id").getAsInt()).reversed())
                .collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject m : page(found, q, "Limit")) {
            JsonObject o = new JsonObject();
            o.addProperty("MessageID", m.get("id").getAsInt());
            o.addProperty("Subject", s(m, "subject"));
            o.addProperty("MessageDetails", s(m, "body"));
            o.addProperty("Status", flag(m, "read") || s(m, "from").equals(me));
            o.addProperty("IsTagged", flag(m, "tagged"));
            o.addProperty("Responded", String.valueOf(responded(m)));
            o.addProperty("SentDate", s(m, "sent"));
            o.addProperty("IsAttachment", hasAttachment(m));
            o.addProperty("SenderAiuUserID", s(m, "from"));
            o.addProperty("ReceiverAiuUserID", s(m, "to"));
            o.addProperty("SenderName", name(s(m, "from")));
            o.addProperty("advisor", name(s(m, "from").equals(me) ? s(m, "to") : s(m, "from")));
            list.add(o);
        }
        return ok("", "myCommuncationList", list);
    }

    private static boolean hasAttachment(JsonObject m) {
        return m.has("attachment1") || m.has("attachment2") || m.has("attachment3");
    }

    /** Whether the receiver has answered in the thread after this message. */
    private boolean responded(JsonObject m) {
        int root = root(m);
        return messages.values().stream().anyMatch(r -> root(r) == root && s(r, "from").equals(s(m, "to"))
                && !flag(r, "draft") && s(r, "sent").compareTo(s(m, "sent")) > 0);
    }

    private static int root(JsonObject m) {
        int parent = m.get("parent").getAsInt();
        return parent != 0 ? parent : m.get("id").getAsInt();
    }

    /** A message the user sent or received; otherwise "Message not found". */
    private JsonObject message(JsonObject q, JsonObject user) {
        Integer id = optInt(q, "MessageID");
        JsonObject m = id == null ? null : messages.get(id);
        String me = s(user, "AiuUserId");
        if (m == null || !(s(m, "from").equals(me) || s(m, "to").equals(me) && !flag(m, "draft"))) throw new ApiError(NOT_FOUND, "Message not found");
        return m;
    }

    private JsonObject thread(JsonObject q, JsonObject user) {
        JsonObject asked = message(q, user);
        int root = root(asked);
        JsonArray list = new JsonArray();
        messages.values().stream().filter(m -> m == asked || root(m) == root && !flag(m, "draft"))
                .sorted(Comparator.comparing((JsonObject m) -> s(m, "sent")).thenComparingInt(m -> m.get("id").getAsInt()).reversed())
                .forEach(m -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("MessageID", m.get("id").getAsInt());
                    o.addProperty("ParentMessageID", m.get("parent").getAsInt());
                    o.addProperty("AiuUserID", s(m, "from"));
                    o.addProperty("SenderName", name(s(m, "from")));
                    o.addProperty("DisplayName", name(s(m, "from")));
                    o.addProperty("RecieversName", name(s(m, "to")));
                    o.addProperty("Subject", s(m, "subject"));
                    o.addProperty("MessageDetails", s(m, "body"));
                    o.addProperty("Status", flag(m, "read"));
                    o.addProperty("IsTagged", flag(m, "tagged"));
                    o.addProperty("Responded", responded(m));
                    o.addProperty("SentDate", s(m, "sent"));
                    o.addProperty("IsAttachment", hasAttachment(m));
                    for (int slot = 1; slot <= 3; slot++) {
                        if (m.has("attachment" + slot)) o.addProperty("MessageAttachement" + slot, s(m, "attachment" + slot));
                    }
                    o.addProperty("IsTrashed", flag(m, "trashed"));
                    o.addProperty("AttachedAssignmentID", 0);
                    list.add(o);
                });
        return ok("", "myCommuncationList", list);
    }

    private JsonObject sendMessage(JsonObject q, JsonObject user) {
        String me = s(user, "AiuUserId"), body = s(q, "Body"), subject = s(q, "Subject"), to;
        if (body.isEmpty()) throw new ApiError(BAD_INPUT, "Message body is empty");
        int parent = 0;
        if (optInt(q, "MessageID") != null && optInt(q, "MessageID") != 0) {   // a reply: goes to the other side of the thread
            JsonObject m = message(q, user);
            parent = root(m);
            to = s(m, "from").equals(me) ? s(m, "to") : s(m, "from");
            if (subject.isEmpty()) subject = "Re: " + s(messages.get(parent), "subject");
        } else {
            to = s(q, "RecieverAiuUserID");
            if (!users.containsKey(to)) throw new ApiError(NOT_FOUND, "Unknown receiver '" + to + "'");
            if (subject.isEmpty()) throw new ApiError(BAD_INPUT, "Subject is required");
        }
        int id = messages.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        addMessage(id, parent, me, to, subject, body, now(), false, false, false, false);
        for (int slot = 1; slot <= 3; slot++) {   // the files sent with it, kept in their slots
            if (!s(q, "MessageAttachment" + slot).isEmpty()) messages.get(id).addProperty("attachment" + slot, s(q, "MessageAttachment" + slot));
        }
        JsonObject res = ok("Message sent");
        res.addProperty("MessageID", id);
        return res;
    }

    private JsonObject updateMessage(JsonObject q, JsonObject user) {
        JsonObject m = message(q, user);
        switch (s(q, "Settings").toLowerCase(Locale.ROOT)) {
            case "tag": m.addProperty("tagged", !flag(m, "tagged")); break;        // the app toggles the star with "Tag"
            case "untag": m.addProperty("tagged", false); break;
            case "read": if (s(m, "to").equals(s(user, "AiuUserId"))) m.addProperty("read", true); break;   // only the receiver's opening reads it
            case "unread": m.addProperty("read", false); break;
            case "restore": m.addProperty("trashed", false); break;
            case "delete":
                if (flag(m, "trashed")) messages.remove(m.get("id").getAsInt());   // deleting from Trashed removes it
                else m.addProperty("trashed", true);
                break;
            default: throw new ApiError(BAD_INPUT, "Settings must be Tag, UnTag, Read, Unread, Delete or Restore");
        }
        return ok("Message updated");
    }

    // ---------------------------------------------------------------- chat

    private JsonObject chatHistory(JsonObject q, JsonObject user) {
        String me = s(user, "AiuUserId"), other = otherUser(q, "ReceiverId", me);
        return chatList(c -> s(c, "from").equals(me) && s(c, "to").equals(other) || s(c, "from").equals(other) && s(c, "to").equals(me));
    }

    private JsonObject chatUnread(JsonObject q, JsonObject user) {
        String me = s(user, "AiuUserId"), other = s(q, "ReceiverId").isEmpty() ? null : otherUser(q, "ReceiverId", me);
        return chatList(c -> s(c, "to").equals(me) && !flag(c, "read") && (other == null || s(c, "from").equals(other)));
    }

    private JsonObject chatList(Predicate<JsonObject> which) {
        JsonArray list = new JsonArray();
        chats.values().stream().filter(which).sorted(Comparator.comparing((JsonObject c) -> s(c, "sent")).thenComparingInt(c -> c.get("id").getAsInt()))
                .forEach(c -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("ProspectRepID", c.get("id").getAsInt());
                    o.addProperty("SenderID", s(c, "from"));
                    o.addProperty("ReceiverID", s(c, "to"));
                    o.addProperty("SenderType", s(c, "senderType"));
                    o.addProperty("ReceiverType", s(c, "receiverType"));
                    o.addProperty("MessageBody", s(c, "body"));
                    o.addProperty("MessegeDate", s(c, "sent"));
                    o.addProperty("MessageSince", since(LocalDateTime.parse(s(c, "sent"), TS)));
                    o.addProperty("Status", flag(c, "read"));
                    list.add(o);
                });
        return ok("", "myChatMessageList", list);
    }

    /** One alert per chat line received by the user, newest first; IsRead follows the line. */
    private JsonObject chatAlerts(JsonObject user) {
        String me = s(user, "AiuUserId");
        JsonArray list = new JsonArray();
        chats.values().stream().filter(c -> s(c, "to").equals(me))
                .sorted(Comparator.comparing((JsonObject c) -> s(c, "sent")).thenComparingInt(c -> c.get("id").getAsInt()).reversed())
                .forEach(c -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("ProspectRepID", c.get("id").getAsInt());
                    o.addProperty("SenderID", s(c, "from"));
                    o.addProperty("MessegeBody", s(c, "body"));
                    o.addProperty("MessegeDate", s(c, "sent"));
                    o.addProperty("IsRead", flag(c, "read"));
                    list.add(o);
                });
        return ok("", "myAlertList", list);
    }

    private JsonObject markChatsRead(JsonObject q, JsonObject user) {
        String me = s(user, "AiuUserId");
        List<JsonObject> marked = new ArrayList<>();
        for (String t : s(q, "ChatIds").split(",")) {
            if (t.trim().isEmpty()) continue;
            Integer id = parseInt(t.trim());
            JsonObject c = id == null ? null : chats.get(id);
            if (c == null || !(s(c, "to").equals(me) || s(c, "from").equals(me))) throw new ApiError(NOT_FOUND, "Unknown chat id '" + t.trim() + "'");
            if (s(c, "to").equals(me)) marked.add(c);   // only lines received by the user become read
        }
        marked.forEach(c -> c.addProperty("read", true));
        return ok(marked.size() + " chat message(s) marked read");
    }

    private JsonObject saveChat(JsonObject q, JsonObject user) {
        String me = s(user, "AiuUserId"), to = otherUser(q, "ReceiverID", me);
        if (s(q, "Message").isEmpty()) throw new ApiError(BAD_INPUT, "Message is empty");
        int id = chats.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        addChat(id, me, to, s(q, "Message"), now(), false, s(q, "SenderType").isEmpty() ? "1" : s(q, "SenderType"),
                s(q, "ReceiverType").isEmpty() ? "0" : s(q, "ReceiverType"));
        JsonObject res = ok("Chat saved");
        res.addProperty("ProspectRepID", id);
        return res;
    }

    private String otherUser(JsonObject q, String key, String me) {
        String id = s(q, key);
        if (id.isEmpty()) throw new ApiError(BAD_INPUT, key + " is required");
        if (!users.containsKey(id) || id.equals(me)) throw new ApiError(NOT_FOUND, "Unknown user '" + id + "'");
        return id;
    }

    private static String since(LocalDateTime t) {
        long m = Math.max(0, ChronoUnit.MINUTES.between(t, LocalDateTime.now()));
        return m < 1 ? "just now" : m < 60 ? m + " min ago" : m < 1440 ? (m / 60) + " h ago" : (m / 1440) + " d ago";
    }

    // ---------------------------------------------------------------- records and helpers

    private void addProspect(JsonObject p, String rep) {
        p.addProperty("rep_name", s(p, "rep_name").isEmpty() ? rep : s(p, "rep_name"));
        String status = s(p, "status");
        p.addProperty("enrolled", status.equals("Enrolled") ? "Yes" : "No");
        p.addProperty("is_responded", status.equals("Responded") ? "Yes" : "No");
        int age = p.has("AGE") ? p.get("AGE").getAsInt() : 0;
        p.addProperty("ageGroup", age == 0 ? "" : age < 25 ? "18-24" : age < 35 ? "25-34" : age < 45 ? "35-44" : "45+");
        prospects.put(p.get("prospect_ID").getAsInt(), p);
    }

    private static JsonObject comment(int id, int prospectId, String rep, String text, LocalDateTime date) {
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", id);
        c.addProperty("prospect_id", prospectId);
        c.addProperty("rep_name", rep);
        c.addProperty("comments", text);
        c.addProperty("date_added", ts(date));
        c.addProperty("isExist", true);
        c.addProperty("isChatMessage", false);
        return c;
    }

    private void addMessage(int id, int parent, String from, String to, String subject, String body, LocalDateTime sent,
                            boolean read, boolean tagged, boolean trashed, boolean draft) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("parent", parent);
        m.addProperty("from", from);
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("body", body);
        m.addProperty("sent", ts(sent));
        m.addProperty("read", read);
        m.addProperty("tagged", tagged);
        m.addProperty("trashed", trashed);
        m.addProperty("draft", draft);
        messages.put(id, m);
    }

    private void addChat(int id, String from, String to, String body, LocalDateTime sent, boolean read, String senderType, String receiverType) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("from", from);
        c.addProperty("to", to);
        c.addProperty("body", body);
        c.addProperty("sent", ts(sent));
        c.addProperty("read", read);
        c.addProperty("senderType", senderType);
        c.addProperty("receiverType", receiverType);
        chats.put(id, c);
    }

    private String name(String userId) {
        JsonObject u = users.get(userId);
        return u == null ? userId : s(u, "FirstName") + " " + s(u, "LastName");
    }

    private static String repName(JsonObject user) {
        return s(user, "RepName").isEmpty() ? s(user, "FirstName") + " " + s(user, "LastName") : s(user, "RepName");
    }

    private int count(Predicate<JsonObject> p) {
        return (int) prospects.values().stream().filter(p).count();
    }

    private static int nextId(List<JsonObject> list, String key) {
        return list.stream().mapToInt(o -> o.get(key).getAsInt()).max().orElse(0) + 1;
    }

    /**
     * The page of limit rows after the first Offset rows: the list screens ask for the next page
     * with the number of rows shown. A missing limit means all.
     */
    private static <T> List<T> page(List<T> all, JsonObject q, String limitKey) {
        Integer offset = optInt(q, "Offset"), limit = optInt(q, limitKey);
        int from = offset == null ? 0 : offset, n = limit == null ? all.size() : limit;
        if (from < 0 || n < 0) throw new ApiError(BAD_INPUT, "Offset and " + limitKey + " must not be negative");
        return from >= all.size() ? List.of() : all.subList(from, (int) Math.min(all.size(), (long) from + n));
    }

    static JsonObject ok(String message) {
        return result(0, message);
    }

    private static JsonObject ok(String message, String key, JsonElement value) {
        JsonObject res = ok(message);
        res.add(key, value);
        return res;
    }

    static JsonObject result(int code, String message) {
        JsonObject r = new JsonObject(), res = new JsonObject();
        r.addProperty("Code", code);
        r.addProperty("Message", message);
        r.addProperty("Rflag", code == 0 ? 1 : 0);
        res.add("myAppResult", r);
        return res;
    }

    /** A field as trimmed text ("" when missing or null). */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && ((JsonPrimitive) e).isBoolean() && e.getAsBoolean();
    }

    private static Integer parseInt(String v) {
        try {
            return Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An optional whole number: null when missing or empty, refused when not a number. */
    private static Integer optInt(JsonObject q, String key) {
        String v = s(q, key);
        if (v.isEmpty()) return null;
        Integer n = parseInt(v);
        if (n == null) throw new ApiError(BAD_INPUT, key + " must be a whole number");
        return n;
    }

    private static LocalDate optDate(JsonObject q, String key) {
        String v = s(q, key);
        try {
            return v.isEmpty() ? null : LocalDate.parse(v);
        } catch (DateTimeParseException e) {
            throw new ApiError(BAD_INPUT, key + " must be yyyy-MM-dd");
        }
    }

    private static LocalDate day(String timestamp) {
        return timestamp.length() < 10 ? null : LocalDate.parse(timestamp.substring(0, 10));
    }

    private static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    static String ts(LocalDateTime t) {
        return t.format(TS);
    }
}
