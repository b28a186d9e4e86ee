/*
 * API stand-in handlers of the accounts area (see ApiStandIn): sign-in, sign-up (email, social,
 * mobile with an SMS code), phone country codes, password reset, profile view / edit, phone
 * verification, national-ID document, payout methods and payout countries.
 *
 * Users live in the store's "users" collection (data.json). This area adds, when absent:
 * "phone_countries" (country calling codes), "payout_countries" (country names and ISO codes),
 * "otps" (codes "sent" by SMS: id, country_code, mobile_number, code, created, purpose, used),
 * "password_resets", "nid_documents" and "payouts". No SMS or email leaves the machine: a test
 * reads the code of an OTP from store().all("otps").
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AccountsApi {

    private AccountsApi() {
    }

    /** An OTP is accepted for this long after it was sent. */
    static final long OTP_VALID_MILLIS = 10 * 60 * 1000L;

    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ROOT);

    public static void register(ApiStandIn api) {
        seed(api.store());
        api.register("login", AccountsApi::login);
        api.register("LoginMobile", AccountsApi::loginMobile);
        api.register("signup", AccountsApi::signup);
        api.register("signupmobile", AccountsApi::signupMobile);
        api.register("signupmobile1", AccountsApi::signupMobileVerify);
        api.register("emailvalidation", AccountsApi::emailValidation);
        api.register("getcountrycodelist", AccountsApi::countryCodeList);
        api.register("forgetpwd", AccountsApi::forgetPassword);
        api.register("getforgototp", AccountsApi::forgotOtp);
        api.register("getforgototp1", AccountsApi::forgotOtpReset);
        api.register("viewProfile", AccountsApi::viewProfile);
        api.register("viewOtherProfile", AccountsApi::viewOtherProfile);
        api.register("editProfileWithoutImage", AccountsApi::editProfile);
        api.register("editProfile", AccountsApi::editProfile);
        api.register("sendOTP", AccountsApi::sendOtp);
        api.register("verifyOTP", AccountsApi::verifyOtp);
        api.register("uploadDocuImage", AccountsApi::uploadDocument);
        api.register("deleteDocuImage", AccountsApi::deleteDocument);
        api.register("payoutDetails", AccountsApi::payoutDetails);
        api.register("addPayout", AccountsApi::addPayout);
        api.register("countrylist", AccountsApi::payoutCountryList);
    }

    // ---------------------------------------------------------------- reference data

    private static final Object[][] PHONE_COUNTRIES = {
            {880, "Bangladesh"}, {91, "India"}, {1, "United States"}, {44, "United Kingdom"},
            {46, "Sweden"}, {351, "Portugal"}, {33, "France"}, {49, "Germany"}, {81, "Japan"},
            {971, "United Arab Emirates"},
    };

    private static final String[][] PAYOUT_COUNTRIES = {
            {"BD", "Bangladesh"}, {"IN", "India"}, {"US", "United States"}, {"GB", "United Kingdom"},
            {"SE", "Sweden"}, {"PT", "Portugal"}, {"FR", "France"}, {"DE", "Germany"}, {"JP", "Japan"},
    };

    static void seed(Store store) {
        synchronized (store) {
            JsonObject root = store.root();
            if (!root.has("phone_countries")) {
                JsonArray list = new JsonArray();
                int id = 1;
                for (Object[] c : PHONE_COUNTRIES) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id++);
                    o.addProperty("code", (Integer) c[0]);
                    o.addProperty("name", (String) c[1]);
                    list.add(o);
                }
                root.add("phone_countries", list);
            }
            if (!root.has("payout_countries")) {
                JsonArray list = new JsonArray();
                int id = 1;
                for (String[] c : PAYOUT_COUNTRIES) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id++);
                    o.addProperty("code", c[0]);
                    o.addProperty("name", c[1]);
                    list.add(o);
                }
                root.add("payout_countries", list);
            }
            for (String collection : new String[]{"otps", "password_resets", "nid_documents", "payouts"}) {
                if (!root.has(collection)) {
                    root.add(collection, new JsonArray());
                }
            }
        }
    }

    // ---------------------------------------------------------------- sign in

    static String login(ApiStandIn.Request req) {
        String email = req.param("email", "").trim();
        String password = req.param("password", "");
        if (email.isEmpty() || password.isEmpty()) {
            return ApiStandIn.fail("Email and password are required").toString();
        }
        JsonObject user = req.store().userByEmail(email);
        if (user == null || !password.equals(Store.str(user, "password"))) {
            return ApiStandIn.fail("Those credentials don't look right. Please try again.").toString();
        }
        return session(req, user, "Login Success", req.param("device_id"));
    }

    static String loginMobile(ApiStandIn.Request req) {
        String code = digits(req.param("country_code", ""));
        String mobile = digits(req.param("mobile_number", ""));
        String password = req.param("password", "");
        if (mobile.isEmpty() || password.isEmpty()) {
            return ApiStandIn.fail("Mobile number and password are required").toString();
        }
        JsonObject user = userByMobile(req.store(), code, mobile);
        if (user == null || !password.equals(Store.str(user, "password"))) {
            return ApiStandIn.fail("Those credentials don't look right. Please try again.").toString();
        }
        return session(req, user, "Login Success", req.param("device_id"));
    }

    /** Signs the user in: a new token and the fields SignupModel / the login screens read. */
    static String session(ApiStandIn.Request req, JsonObject user, String message, String deviceId) {
        if ("Inactive".equalsIgnoreCase(Store.str(user, "status"))) {
            return ApiStandIn.fail("This user in Inactive status please contact admin ").toString();
        }
        String token = req.store().issueToken(user);
        if (deviceId != null && !deviceId.isEmpty()) {
            user.addProperty("device_id", deviceId);
        }
        JsonObject answer = ApiStandIn.ok(message);
        answer.addProperty("access_token", token);
        answer.addProperty("user_id", Store.intOf(user, "id", 0));
        answer.addProperty("first_name", Store.str(user, "first_name", ""));
        answer.addProperty("last_name", Store.str(user, "last_name", ""));
        answer.addProperty("user_image", req.url(Store.str(user, "profile_image", "")));
        answer.addProperty("dob", appDate(Store.str(user, "dob")));
        answer.addProperty("unread_count", unreadCount(req.store(), user));
        String currency = Store.str(user, "currency_code", Store.str(req.store().settings(), "default_currency", "USD"));
        answer.addProperty("currency_code", currency);
        answer.addProperty("currency_symbol", currencySymbol(req.store(), currency));
        return answer.toString();
    }

    static int unreadCount(Store store, JsonObject user) {
        int userId = Store.intOf(user, "id", 0);
        int count = 0;
        for (JsonObject c : store.all("conversations")) {
            JsonArray messages = c.has("messages") && c.get("messages").isJsonArray() ? c.getAsJsonArray("messages") : null;
            if (messages == null) {
                continue;
            }
            for (int i = 0; i < messages.size(); i++) {
                if (!messages.get(i).isJsonObject()) {
                    continue;
                }
                JsonObject m = messages.get(i).getAsJsonObject();
                if (Store.intOf(m, "receiver_id", -1) == userId && Store.intOf(m, "read", 1) == 0) {
                    count++;
                }
            }
        }
        return count;
    }

    static String currencySymbol(Store store, String code) {
        JsonObject currency = store.first("currencies", c -> code.equalsIgnoreCase(Store.str(c, "code")));
        return currency == null ? code : Store.str(currency, "symbol", code);
    }

    // ---------------------------------------------------------------- sign up

    /**
     * Email sign-up (auth_type "email": names, email, password of 8+ characters, date of birth of
     * someone 18 or older) or social sign-up (auth_type google / facebook / apple with auth_id):
     * a known social account or email signs in; a new social account without email answers
     * status "2" (details needed).
     */
    static String signup(ApiStandIn.Request req) {
        Store store = req.store();
        String authType = req.param("auth_type", "email").trim().toLowerCase(Locale.ROOT);
        String authId = req.param("auth_id", "").trim();
        String email = req.param("email", "").trim();
        String firstName = req.param("first_name", "").trim();
        String lastName = req.param("last_name", "").trim();

        if (!"email".equals(authType)) {
            if (authId.isEmpty()) {
                return ApiStandIn.fail("auth_id is required").toString();
            }
            JsonObject known = store.first("users", u -> authType.equals(Store.str(u, "auth_type")) && authId.equals(Store.str(u, "auth_id")));
            if (known == null && !email.isEmpty()) {
                known = store.userByEmail(email);
                if (known != null) {
                    known.addProperty("auth_type", authType);
                    known.addProperty("auth_id", authId);
                }
            }
            if (known != null) {
                return session(req, known, "Login Success", null);
            }
            if (email.isEmpty() || firstName.isEmpty()) {
                JsonObject answer = new JsonObject();
                answer.addProperty("status_code", "2");
                answer.addProperty("success_message", "Please fill in your details");
                return answer.toString();
            }
            JsonObject user = newUser(store, firstName, lastName, email, null, null);
            user.addProperty("auth_type", authType);
            user.addProperty("auth_id", authId);
            String picture = req.param("profile_pic", "");
            if (!picture.isEmpty()) {
                user.addProperty("profile_image", picture);
            }
            return session(req, user, "Signup Success", null);
        }

        String password = req.param("password", "");
        String problem = checkNewAccount(store, firstName, lastName, email, password, req.param("dob"));
        if (problem != null) {
            return ApiStandIn.fail(problem).toString();
        }
        JsonObject user = newUser(store, firstName, lastName, email, password, Store.date(req.param("dob")));
        user.addProperty("auth_type", "email");
        return session(req, user, "Signup Success", null);
    }

    /** null when the values make a valid new account, else the reason. */
    static String checkNewAccount(Store store, String firstName, String lastName, String email, String password, String dob) {
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return "First and last name are required";
        }
        if (!isEmail(email)) {
            return "Please enter a valid email address";
        }
        if (store.userByEmail(email) != null) {
            return "Email already exists";
        }
        if (password == null || password.trim().length() < 8) {
            return "The password must be at least 8 characters";
        }
        LocalDate birth = Store.date(dob);
        if (birth == null) {
            return "Please enter your date of birth";
        }
        if (Period.between(birth, LocalDate.now()).getYears() < 18) {
            return "You must be 18 or older to sign up";
        }
        return null;
    }

    static JsonObject newUser(Store store, String firstName, String lastName, String email, String password, LocalDate dob) {
        JsonObject user = new JsonObject();
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        user.addProperty("email", email);
        if (password != null) {
            user.addProperty("password", password);
        }
        if (dob != null) {
            user.addProperty("dob", dob.toString());
        }
        user.addProperty("is_host", 0);
        user.addProperty("status", "Active");
        user.addProperty("email_verified", 0);
        user.addProperty("phone_verified", 0);
        user.addProperty("currency_code", Store.str(store.settings(), "default_currency", "USD"));
        user.addProperty("created_at", LocalDate.now().toString());
        return store.add("users", user);
    }

    /** Sends a sign-up code to a number that no account uses yet. */
    static String signupMobile(ApiStandIn.Request req) {
        String code = digits(req.param("country_code", ""));
        String mobile = digits(req.param("mobile_number", ""));
        if (code.isEmpty() || mobile.length() < 6) {
            return ApiStandIn.fail("Please enter a valid mobile number").toString();
        }
        if (userByMobile(req.store(), code, mobile) != null) {
            return ApiStandIn.fail("Mobile number already exists").toString();
        }
        return otpSent(newOtp(req.store(), code, mobile, "signup", null), "OTP sent to +" + code + " " + mobile);
    }

    /** Checks the sign-up code (auth_id = otp_sent, auth_key = otp_created) and creates the account. */
    static String signupMobileVerify(ApiStandIn.Request req) {
        Store store = req.store();
        String code = digits(req.param("country_code", ""));
        String mobile = digits(req.param("mobile_number", ""));
        String problem = checkOtp(store, req.param("auth_id"), req.param("auth_key"), req.param("otp"), code, mobile, "signup", null);
        if (problem != null) {
            return ApiStandIn.fail(problem).toString();
        }
        if (userByMobile(store, code, mobile) != null) {
            return ApiStandIn.fail("Mobile number already exists").toString();
        }
        String firstName = req.param("first_name", "").trim();
        String lastName = req.param("last_name", "").trim();
        String email = req.param("email", "").trim();
        String password = req.param("password", "");
        problem = checkNewAccount(store, firstName, lastName, email, password, req.param("dob"));
        if (problem != null) {
            return ApiStandIn.fail(problem).toString();
        }
        markUsed(store, req.param("auth_id"));
        JsonObject user = newUser(store, firstName, lastName, email, password, Store.date(req.param("dob")));
        user.addProperty("auth_type", "mobile");
        user.addProperty("country_code", code);
        user.addProperty("mobile_number", mobile);
        user.addProperty("phone_verified", 1);
        return session(req, user, "Signup Success", null);
    }

    static String emailValidation(ApiStandIn.Request req) {
        String email = req.param("email", "").trim();
        if (!isEmail(email)) {
            return ApiStandIn.fail("Please enter a valid email address").toString();
        }
        if (req.store().userByEmail(email) != null) {
            return ApiStandIn.fail("Email already exists").toString();
        }
        return ApiStandIn.ok("Email is available").toString();
    }

    static String countryCodeList(ApiStandIn.Request req) {
        JsonObject answer = ApiStandIn.ok("Country list loaded");
        JsonArray list = new JsonArray();
        for (JsonObject c : req.store().all("phone_countries")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.intOf(c, "id", 0));
            o.addProperty("code", Store.intOf(c, "code", 0));
            o.addProperty("name", Store.str(c, "name", ""));
            list.add(o);
        }
        answer.add("country_data", list);
        return answer.toString();
    }

    // ---------------------------------------------------------------- password reset

    static String forgetPassword(ApiStandIn.Request req) {
        String email = req.param("email", "").trim();
        JsonObject user = req.store().userByEmail(email);
        if (user == null) {
            return ApiStandIn.fail("No account uses this email address").toString();
        }
        JsonObject reset = new JsonObject();
        reset.addProperty("user_id", Store.intOf(user, "id", 0));
        reset.addProperty("email", Store.str(user, "email"));
        reset.addProperty("reset_token", req.store().newToken());
        reset.addProperty("created", System.currentTimeMillis());
        req.store().add("password_resets", reset);
        return ApiStandIn.ok("Reset password link sent to your email").toString();
    }

    static String forgotOtp(ApiStandIn.Request req) {
        String code = digits(req.param("country_code", ""));
        String mobile = digits(req.param("mobile_number", ""));
        JsonObject user = userByMobile(req.store(), code, mobile);
        if (user == null) {
            return ApiStandIn.fail("Mobile number is not registered").toString();
        }
        return otpSent(newOtp(req.store(), code, mobile, "reset", Store.intOf(user, "id", 0)), "OTP sent to +" + code + " " + mobile);
    }

    static String forgotOtpReset(ApiStandIn.Request req) {
        Store store = req.store();
        String code = digits(req.param("country_code", ""));
        String mobile = digits(req.param("mobile_number", ""));
        JsonObject user = userByMobile(store, code, mobile);
        if (user == null) {
            return ApiStandIn.fail("Mobile number is not registered").toString();
        }
        String problem = checkOtp(store, req.param("otp_sent"), req.param("otp_created"), req.param("otp"), code, mobile, "reset", null);
        if (problem != null) {
            return ApiStandIn.fail(problem).toString();
        }
        String password = req.param("password", "");
        if (password.trim().length() < 8) {
            return ApiStandIn.fail("The password must be at least 8 characters").toString();
        }
        markUsed(store, req.param("otp_sent"));
        user.addProperty("password", password);
        return ApiStandIn.ok("Password changed successfully").toString();
    }

    // ---------------------------------------------------------------- OTP

    static JsonObject newOtp(Store store, String countryCode, String mobile, String purpose, Integer userId) {
        JsonObject otp = new JsonObject();
        otp.addProperty("country_code", countryCode);
        otp.addProperty("mobile_number", mobile);
        otp.addProperty("code", String.format(Locale.ROOT, "%06d", Math.floorMod(store.newToken().hashCode(), 1000000)));
        otp.addProperty("created", String.valueOf(System.currentTimeMillis()));
        otp.addProperty("purpose", purpose);
        if (userId != null) {
            otp.addProperty("user_id", userId);
        }
        otp.addProperty("used", 0);
        return store.add("otps", otp);
    }

    static String otpSent(JsonObject otp, String message) {
        JsonObject answer = ApiStandIn.ok(message);
        answer.addProperty("otp_sent", Store.str(otp, "id"));
        answer.addProperty("otp_created", Store.str(otp, "created"));
        return answer.toString();
    }

    /** null when the code matches the OTP record (id + created) for this number and purpose. */
    static String checkOtp(Store store, String otpId, String created, String code, String countryCode, String mobile,
                           String purpose, Integer userId) {
        if (otpId == null || otpId.isEmpty() || code == null || code.trim().isEmpty()) {
            return "Please enter the OTP";
        }
        JsonObject otp = store.byId("otps", otpId.trim());
        if (otp == null || !purpose.equals(Store.str(otp, "purpose"))
                || (created != null && !created.isEmpty() && !created.equals(Store.str(otp, "created")))
                || !countryCode.equals(Store.str(otp, "country_code")) || !mobile.equals(Store.str(otp, "mobile_number"))
                || (userId != null && Store.intOf(otp, "user_id", -1) != userId)) {
            return "Invalid OTP";
        }
        if (Store.intOf(otp, "used", 0) == 1) {
            return "OTP already used";
        }
        long sent = Long.parseLong(Store.str(otp, "created", "0"));
        if (System.currentTimeMillis() - sent > OTP_VALID_MILLIS) {
            return "OTP expired";
        }
        if (!code.trim().equals(Store.str(otp, "code"))) {
            return "Invalid OTP";
        }
        return null;
    }

    static void markUsed(Store store, String otpId) {
        JsonObject otp = store.byId("otps", otpId.trim());
        if (otp != null) {
            otp.addProperty("used", 1);
        }
    }

    /** Phone verification of the signed-in user (profile): sends a code to the number. */
    static String sendOtp(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        String code = digits(req.param("country_code", ""));
        String mobile = digits(req.param("mobile_number", ""));
        if (code.isEmpty() || mobile.length() < 6) {
            return ApiStandIn.fail("Please enter a valid mobile number").toString();
        }
        JsonObject other = userByMobile(req.store(), code, mobile);
        if (other != null && Store.intOf(other, "id", 0) != Store.intOf(user, "id", -1)) {
            return ApiStandIn.fail("Mobile number already exists").toString();
        }
        return otpSent(newOtp(req.store(), code, mobile, "verify", Store.intOf(user, "id", 0)), "OTP sent to +" + code + " " + mobile);
    }

    static String verifyOtp(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        String code = digits(req.param("country_code", ""));
        String mobile = digits(req.param("mobile_number", ""));
        String problem = checkOtp(req.store(), req.param("verify_id"), req.param("verify_key"), req.param("otp"), code, mobile,
                "verify", Store.intOf(user, "id", 0));
        if (problem != null) {
            return ApiStandIn.fail(problem).toString();
        }
        markUsed(req.store(), req.param("verify_id"));
        user.addProperty("country_code", code);
        user.addProperty("mobile_number", mobile);
        user.addProperty("phone_verified", 1);
        return ApiStandIn.ok("Mobile number verified").toString();
    }

    // ---------------------------------------------------------------- profile

    static String viewProfile(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject answer = ApiStandIn.ok("User Details Listed Successfully");
        answer.add("user_details", userDetails(req, user, true));
        return answer.toString();
    }

    static String viewOtherProfile(ApiStandIn.Request req) {
        JsonObject user = req.store().user(req.param("other_user_id", "").trim());
        if (user == null) {
            return ApiStandIn.fail("User not found").toString();
        }
        JsonObject viewer = req.user();
        boolean own = viewer != null && Store.intOf(viewer, "id", 0) == Store.intOf(user, "id", -1);
        JsonObject answer = ApiStandIn.ok("User Details Listed Successfully");
        answer.add("user_details", userDetails(req, user, own));
        return answer.toString();
    }

    /** The user in the shape of UserDetailsModel; private fields (email, phone, dob ...) only for the owner. */
    static JsonObject userDetails(ApiStandIn.Request req, JsonObject user, boolean own) {
        Store store = req.store();
        int userId = Store.intOf(user, "id", 0);
        JsonObject d = new JsonObject();
        d.addProperty("user_id", userId);
        d.addProperty("first_name", Store.str(user, "first_name", ""));
        d.addProperty("last_name", Store.str(user, "last_name", ""));
        d.addProperty("user_location", Store.str(user, "location", ""));
        d.addProperty("about_me", Store.str(user, "about_me", ""));
        d.addProperty("school", Store.str(user, "school", ""));
        d.addProperty("work", Store.str(user, "work", ""));
        d.addProperty("gender", Store.str(user, "gender", ""));
        d.addProperty("user_known_languages", Store.str(user, "languages", ""));
        String image = req.url(Store.str(user, "profile_image", ""));
        d.addProperty("large_image_url", image);
        d.addProperty("normal_image_url", image);
        d.addProperty("small_image_url", image);
        String memberFrom = Store.str(user, "created_at", "");
        LocalDate since = Store.date(memberFrom);
        d.addProperty("member_from", since == null ? memberFrom
                : since.getMonth().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH) + " " + since.getYear());
        d.addProperty("is_email_connect", Store.intOf(user, "email_verified", 0) == 1 ? "Yes" : "No");
        d.addProperty("is_facebook_connect", "facebook".equals(Store.str(user, "auth_type")) ? "Yes" : "No");
        d.addProperty("is_google_connect", "google".equals(Store.str(user, "auth_type")) ? "Yes" : "No");
        d.addProperty("is_linkedin_connect", "No");
        d.addProperty("user_segment", Store.intOf(user, "is_host", 0) == 1 ? "host" : "guest");
        d.addProperty("is_deleted_user", "Deleted".equalsIgnoreCase(Store.str(user, "status")));
        d.add("wish_lists", wishListRooms(req, userId));
        if (own) {
            d.addProperty("email", Store.str(user, "email", ""));
            d.addProperty("dob", appDate(Store.str(user, "dob")));
            JsonArray phones = new JsonArray();
            String mobile = Store.str(user, "mobile_number");
            if (mobile != null && !mobile.isEmpty()) {
                JsonObject phone = new JsonObject();
                phone.addProperty("id", 1);
                phone.addProperty("country_code", Store.str(user, "country_code", ""));
                phone.addProperty("phone_number", mobile);
                phone.addProperty("is_default", "Yes");
                phones.add(phone);
            }
            d.add("phone_number", phones);
            d.addProperty("payout_count", store.where("payouts", p -> Store.intOf(p, "user_id", -1) == userId).size());
            JsonObject document = store.first("nid_documents", n -> Store.intOf(n, "user_id", -1) == userId);
            if (document != null) {
                JsonObject nid = new JsonObject();
                nid.addProperty("id", Store.intOf(document, "id", 0));
                nid.addProperty("original_image", req.url(Store.str(document, "image", "")));
                d.add("nid_document", nid);
                d.addProperty("nid_admin_status", Store.str(document, "status", "Pending"));
            } else {
                d.addProperty("nid_admin_status", "Not uploaded");
            }
            if (user.has("commission_percent")) {
                d.add("commission_info", commissionInfo(store, user));
            }
        }
        return d;
    }

    /**
     * An agent (a user with "commission_percent") earns that share of the subtotal of each accepted
     * reservation booked under its "agent_id"; one without "agent_commission_paid" is still unpaid.
     * The period runs from the first booking to the last check-out.
     */
    static JsonObject commissionInfo(Store store, JsonObject agent) {
        int agentId = Store.intOf(agent, "id", 0);
        double percent = Store.dbl(agent, "commission_percent", 0);
        double earned = 0, unpaid = 0;
        String from = null, till = null;
        for (JsonObject r : store.where("reservations", r -> Store.intOf(r, "agent_id", -1) == agentId
                && "Accepted".equalsIgnoreCase(Store.str(r, "status")))) {
            double share = Store.dbl(r, "subtotal", 0) * percent / 100;
            earned += share;
            if (Store.intOf(r, "agent_commission_paid", 0) != 1) {
                unpaid += share;
            }
            String created = Store.str(r, "created_at", "");
            String checkout = Store.str(r, "checkout", "");
            from = from == null || created.compareTo(from) < 0 ? created : from;
            till = till == null || checkout.compareTo(till) > 0 ? checkout : till;
        }
        String today = LocalDate.now().toString();
        JsonObject info = new JsonObject();
        info.addProperty("current_commission_percentage", Store.num(percent));
        info.addProperty("earning_from_date", from == null ? today : from);
        info.addProperty("earning_till_date", till == null ? today : till);
        info.addProperty("total_commission_earning", Store.num(earned));
        info.addProperty("total_unpaid", Store.num(unpaid));
        info.addProperty("currency_symbol", currencySymbol(store, Store.str(agent, "currency_code", "USD")));
        return info;
    }

    /** The rooms in the user's wish lists, in the shape of HostWishListData. */
    static JsonArray wishListRooms(ApiStandIn.Request req, int userId) {
        Store store = req.store();
        JsonArray rooms = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject list : store.where("wishlists", w -> Store.intOf(w, "user_id", -1) == userId)) {
            for (String roomId : Store.strings(list, "room_ids")) {
                if (!seen.add(roomId)) {
                    continue;
                }
                JsonObject listing = store.listing(roomId);
                if (listing == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.intOf(listing, "id", 0));
                o.addProperty("user_id", Store.intOf(listing, "host_id", 0));
                o.addProperty("name", Store.str(listing, "name", ""));
                o.addProperty("city", 0);
                List<String> photos = Store.strings(listing, "photos");
                o.addProperty("photo_name", photos.isEmpty() ? "" : req.url(photos.get(0)));
                o.addProperty("price_per_guest", Store.num(Store.dbl(listing, "price", 0)));
                String currency = Store.str(listing, "currency_code", "USD");
                o.addProperty("currency_code", currency);
                o.addProperty("currency_symbol", SearchApi.plain(currencySymbol(store, currency))); // the cards show it as it comes
                o.addProperty("is_covid_verified", Store.intOf(listing, "is_covid_verified", 0));
                rooms.add(o);
            }
        }
        return rooms;
    }

    /**
     * editProfileWithoutImage (query values) and editProfile (multipart: the same values plus
     * "image"): updates the signed-in user and answers the new user_details.
     */
    static String editProfile(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        Store store = req.store();
        String firstName = req.param("first_name", Store.str(user, "first_name", "")).trim();
        String lastName = req.param("last_name", Store.str(user, "last_name", "")).trim();
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return ApiStandIn.fail("First and last name are required").toString();
        }
        String email = req.param("email", Store.str(user, "email", "")).trim();
        if (!isEmail(email)) {
            return ApiStandIn.fail("Please enter a valid email address").toString();
        }
        JsonObject owner = store.userByEmail(email);
        if (owner != null && Store.intOf(owner, "id", 0) != Store.intOf(user, "id", -1)) {
            return ApiStandIn.fail("Email already exists").toString();
        }
        String dobText = req.param("dob", "");
        LocalDate dob = Store.date(dobText);
        if (!dobText.isEmpty()) {
            if (dob == null) {
                return ApiStandIn.fail("Please enter a valid date of birth").toString();
            }
            if (Period.between(dob, LocalDate.now()).getYears() < 18) {
                return ApiStandIn.fail("You must be 18 or older").toString();
            }
        }
        String gender = req.param("gender", "");
        if (!gender.isEmpty() && !gender.equals("Male") && !gender.equals("Female") && !gender.equals("Other")) {
            return ApiStandIn.fail("Invalid gender").toString();
        }
        if (!email.equalsIgnoreCase(Store.str(user, "email", ""))) {
            user.addProperty("email_verified", 0);
        }
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        user.addProperty("email", email);
        if (dob != null) {
            user.addProperty("dob", dob.toString());
        }
        if (!gender.isEmpty()) {
            user.addProperty("gender", gender);
        }
        Map<String, String> params = req.params();
        copy(params, user, "user_location", "location");
        copy(params, user, "about_me", "about_me");
        copy(params, user, "school", "school");
        copy(params, user, "work", "work");
        ApiStandIn.Part image = req.files().get("image");
        if (image != null && image.bytes != null && image.bytes.length > 0) {
            user.addProperty("profile_image", "images/user_" + Store.intOf(user, "id", 0) + "_" + System.currentTimeMillis() + ".png");
        }
        JsonObject answer = ApiStandIn.ok("Profile updated successfully");
        answer.add("user_details", userDetails(req, user, true));
        return answer.toString();
    }

    private static void copy(Map<String, String> params, JsonObject user, String param, String field) {
        if (params.containsKey(param) && params.get(param) != null) {
            user.addProperty(field, params.get(param).trim());
        }
    }

    // ---------------------------------------------------------------- national ID document

    /** Multipart upload (part "image"); one document per user, a new upload replaces the old one. */
    static String uploadDocument(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        ApiStandIn.Part image = req.files().get("image");
        if (image == null || image.bytes == null || image.bytes.length == 0) {
            return ApiStandIn.fail("Please select an image").toString();
        }
        int userId = Store.intOf(user, "id", 0);
        req.store().removeIf("nid_documents", n -> Store.intOf(n, "user_id", -1) == userId);
        JsonObject document = new JsonObject();
        document.addProperty("user_id", userId);
        document.addProperty("image", "images/nid_" + userId + "_" + System.currentTimeMillis() + ".png");
        document.addProperty("file_name", image.filename == null ? "" : image.filename);
        document.addProperty("status", "Pending");
        req.store().add("nid_documents", document);
        JsonObject answer = ApiStandIn.ok("Document uploaded successfully");
        JsonObject nid = new JsonObject();
        nid.addProperty("id", Store.intOf(document, "id", 0));
        nid.addProperty("original_image", req.url(Store.str(document, "image")));
        answer.add("nid_document", nid);
        return answer.toString();
    }

    static String deleteDocument(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        int userId = Store.intOf(user, "id", 0);
        String imageId = req.param("image_id", "").trim();
        int removed = req.store().removeIf("nid_documents",
                n -> imageId.equals(Store.str(n, "id")) && Store.intOf(n, "user_id", -1) == userId);
        if (removed == 0) {
            return ApiStandIn.fail("Document not found").toString();
        }
        return ApiStandIn.ok("Document deleted successfully").toString();
    }

    // ---------------------------------------------------------------- payouts

    static String payoutDetails(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        int userId = Store.intOf(user, "id", 0);
        JsonObject answer = ApiStandIn.ok("Payout details listed");
        JsonArray list = new JsonArray();
        for (JsonObject p : req.store().where("payouts", p -> Store.intOf(p, "user_id", -1) == userId)) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", String.valueOf(userId));
            o.addProperty("payout_id", Store.str(p, "id"));
            o.addProperty("paypal_email", Store.str(p, "paypal_email", Store.str(p, "account_label", "")));
            o.addProperty("set_default", Store.intOf(p, "is_default", 0) == 1 ? "yes" : "no");
            o.addProperty("payout_method", Store.str(p, "payout_method", ""));
            list.add(o);
        }
        answer.add("payout_details", list);
        return answer.toString();
    }

    /**
     * Adds a payout method: "paypal" needs paypal_email and the address (address1, city,
     * postal_code, country); "stripe" needs holder_name, account_number and routing_number. The
     * first method of a user becomes the default.
     */
    static String addPayout(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        int userId = Store.intOf(user, "id", 0);
        String method = req.param("payout_method", "").trim().toLowerCase(Locale.ROOT);
        JsonObject payout = new JsonObject();
        payout.addProperty("user_id", userId);
        payout.addProperty("payout_method", method);
        if ("paypal".equals(method)) {
            String email = req.param("paypal_email", "").trim();
            if (!isEmail(email)) {
                return ApiStandIn.fail("Please enter a valid PayPal email").toString();
            }
            for (String key : new String[]{"address1", "city", "postal_code", "country"}) {
                if (req.param(key, "").trim().isEmpty()) {
                    return ApiStandIn.fail("The payout address is incomplete").toString();
                }
            }
            String country = req.param("country", "").trim();
            if (req.store().first("payout_countries", c -> country.equalsIgnoreCase(Store.str(c, "code"))) == null) {
                return ApiStandIn.fail("Unknown payout country").toString();
            }
            payout.addProperty("paypal_email", email);
            for (String key : new String[]{"address1", "address2", "city", "state", "postal_code", "country"}) {
                payout.addProperty(key, req.param(key, "").trim());
            }
        } else if ("stripe".equals(method)) {
            String account = digits(req.param("account_number", ""));
            String routing = digits(req.param("routing_number", ""));
            if (req.param("holder_name", "").trim().isEmpty() || account.length() < 4 || routing.isEmpty()) {
                return ApiStandIn.fail("The bank details are incomplete").toString();
            }
            if (Store.date(req.param("dob")) == null && Store.date(Store.str(user, "dob")) == null) {
                return ApiStandIn.fail("Please add your date of birth first").toString();
            }
            payout.addProperty("holder_name", req.param("holder_name", "").trim());
            payout.addProperty("account_label", "**** " + account.substring(account.length() - 4));
            payout.addProperty("routing_number", routing);
        } else {
            return ApiStandIn.fail("Unknown payout method").toString();
        }
        boolean first = req.store().where("payouts", p -> Store.intOf(p, "user_id", -1) == userId).isEmpty();
        payout.addProperty("is_default", first ? 1 : 0);
        req.store().add("payouts", payout);
        return ApiStandIn.ok("Payout method added").toString();
    }

    static String payoutCountryList(ApiStandIn.Request req) {
        req.requireUser();
        JsonObject answer = ApiStandIn.ok("Country list loaded");
        JsonArray list = new JsonArray();
        for (JsonObject c : req.store().all("payout_countries")) {
            JsonObject o = new JsonObject();
            o.addProperty("country_id", Store.str(c, "id"));
            o.addProperty("country_name", Store.str(c, "name", ""));
            o.addProperty("country_code", Store.str(c, "code", ""));
            list.add(o);
        }
        answer.add("country_list", list);
        return answer.toString();
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject userByMobile(Store store, String countryCode, String mobile) {
        String number = stripLeadingZeros(mobile);
        return store.first("users", u -> countryCode.equals(digits(Store.str(u, "country_code", "")))
                && !number.isEmpty() && number.equals(stripLeadingZeros(digits(Store.str(u, "mobile_number", "")))));
    }

    static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    static String stripLeadingZeros(String number) {
        return number.replaceFirst("^0+", "");
    }

    static boolean isEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** A stored date (yyyy-MM-dd) as the app shows and sends it (dd-MM-yyyy); "" when absent. */
    static String appDate(String stored) {
        LocalDate date = Store.date(stored);
        return date == null ? "" : date.format(APP_DATE);
    }
}
