/*
 * Answers each named platform call from the seeded JSON and the mutable records of Store. call()
 * puts the call's parameters and session user into the shared fields p and u. It rejects calls
 * listed in SESSION when there is no user, and rejects calls whose UserID, UserId or userId
 * differs from that user. It then hands the call to one handler, which returns the reply text
 * built by r(). Handlers read parameters through s(), i() and d(), which turn missing or
 * unparsable values into "", 0 and -1. Many handlers move a record on only once st.pending() has
 * passed, so the same query has to be repeated.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import backend.Store.Bind;
import backend.Store.Card;
import backend.Store.Comment;
import backend.Store.Job;
import backend.Store.Member;
import backend.Store.Msg;
import backend.Store.Order;
import backend.Store.Recharge;
import backend.Store.Reg;
import backend.Store.Slot;
import backend.Store.Source;
import backend.Store.Union;
import backend.Store.User;

/**
 * Stands in for the hospital platform's service logic: answers each web method of CenterWs/PayWs
 * (and the login and payment-notify URLs) from the seed and the state in {@link Store}. Every reply
 * is the JSON text {"stateCode","message","content"} that goes inside the SOAP Result element.
 * Called only under the store's lock.
 */
final class Calls {

	/** Methods that need a session. */
	private static final Set<String> SESSION = new HashSet<String>(Arrays.asList(
			"BindUserAndDevice", "editPassword", "UpdateUserInfo", "AddOpinion", "GetUserFamilyList", "AddUserFamily",
			"UpdateUserFamily", "GetUserFamilyList_CardListByHid", "GetCardList", "BindCard",
			"getBindCardResult", "getUserBalance", "BalancePayment", "AddAccountRecharge", "GetOrderRechargeList",
			"CreateUnionOrder", "GetUnionOrderState", "AddComment", "doPreRegist", "getPreRegistResult", "cancelSuoHao",
			"getRegistResult", "getPublicRegList_username", "getUserOrderList_username", "DeleteRegRecord", "CreateResOrder",
			"GetCreateResOrderResult", "GetResOrderList", "CancelResOrderByUser", "GetCancelOrderResult", "DeleteResRecord",
			"GetTodaySummary", "GetResOrderListByCardNumber", "GetRegOrderListByCardNumber", "GetUserQUQUEINFOBycardNumber",
			"GetLIS_EXAMMASTERBycardNumber", "GetExaminationBycardNumber", "getExam_username", "GetExamHTMLBy_GUID_HId",
			"GetExaminationType", "GetExaminationByPageByType", "GetUserExamination", "GetUserInpatientTotalBillByCardNo",
			"GetUserInpatientTotalBillById", "GetUserInpatientDailyBillListBypage", "GetUserInpatientDailyBill",
			"GetEvalutionCheckRight", "GetPjQuestionnaire", "GetPjEvalutionItemList", "SubmitEvalution", "GetMessageCount",
			"GetMessageList", "UpdateMessage", "DeleteMessageList"));

	private final Store st;
	private final String base;
	private final SecureRandom random = new SecureRandom();

	/** Parameters and session user of the call being answered. */
	private Map<String, String> p;
	private User u;

	Calls(Store st, String base) {
		this.st = st;
		this.base = base;
	}

	// ----- JSON helpers -----

	static JsonElement v(Object x) {
		if (x == null) {
			return JsonNull.INSTANCE;
		}
		if (x instanceof JsonElement) {
			return (JsonElement) x;
		}
		if (x instanceof Number) {
			return new JsonPrimitive((Number) x);
		}
		if (x instanceof Boolean) {
			return new JsonPrimitive((Boolean) x);
		}
		return new JsonPrimitive(x.toString());
	}

	static JsonObject o(Object... kv) {
		JsonObject j = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			j.add((String) kv[i], v(kv[i + 1]));
		}
		return j;
	}

	static String r(int code, String message, Object content) {
		return o("stateCode", code, "message", message, "content", content).toString();
	}

	static JsonArray list(List<? extends JsonElement> items) {
		JsonArray a = new JsonArray();
		for (JsonElement e : items) {
			a.add(e);
		}
		return a;
	}

	/** A page of a list; index is 1-based (0 and below read as 1). */
	static <T> List<T> page(List<T> all, int index, int size) {
		if (size <= 0) {
			size = 10;
		}
		int from = (Math.max(index, 1) - 1) * size;
		if (from >= all.size()) {
			return new ArrayList<T>();
		}
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
	}

	static double money(double x) {
		return Math.round(x * 100) / 100.0;
	}

	private String s(String k) {
		String x = p.get(k);
		return x == null ? "" : x.trim();
	}

	private int i(String k) {
		String x = s(k);
		try {
			return Integer.parseInt(x);
		} catch (NumberFormatException e) {
			try {
				return (int) Double.parseDouble(x);
			} catch (NumberFormatException e2) {
				return 0;
			}
		}
	}

	private double d(String k) {
		try {
			return Double.parseDouble(s(k));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private String img(String name) {
		return base + "/img/" + name + ".png";
	}

	// ----- dispatch -----

	String call(String name, Map<String, String> params, User user) {
		p = params;
		u = user;
		if (SESSION.contains(name) && u == null) {
			return r(-1, "请先登录", null);
		}
		for (String k : new String[] { "UserID", "UserId", "userId" }) {
			if (u != null && !s(k).isEmpty() && i(k) > 0 && i(k) != u.id) {
				return r(-1, "登录信息不符，请重新登录", null);
			}
		}
		switch (name) {
		case "GetAppUpdateLog": return updateLog();
		case "BindUserAndDevice": return bindDevice();
		case "SendMobielValidateNum": return sendRegisterCode();
		case "UserRegister": return register();
		case "FindPassword": return findPassword();
		case "ChangePasswordWithValidationCode": return resetPassword();
		case "editPassword": return editPassword();
		case "UpdateUserInfo": return updateUserInfo();
		case "AddOpinion": return addOpinion();
		case "createAppErrorLog": return errorLog();
		case "GetHelpCategory": return helpList();
		case "GetHelp": return help();
		case "GetUserFamilyList": return familyList();
		case "AddUserFamily": return saveFamily(false);
		case "UpdateUserFamily": return saveFamily(true);
		case "GetUserFamilyList_CardListByHid": return familyCards();
		case "GetCardList": return cureCards();
		case "GetHospSettingBy_GroupName_HId": return cardRule();
		case "BindCard": return bindCard();
		case "getBindCardResult": return bindResult();
		case "getUserBalance": return r(4300, "成功", money(u.balance));
		case "BalancePayment": return balancePay();
		case "AddAccountRecharge": return addRecharge();
		case "GetOrderRechargeList": return rechargeList();
		case "CreateUnionOrder": return createUnion();
		case "GetUnionOrderState": return unionState();
		case "GetOpenHospitalCity": return cities();
		case "GetCidByCName": return cityByName();
		case "GetHospitalList": return hospitals(false);
		case "GetHospitalListByPage": return hospitals(true);
		case "GetHospitalDetail": return hospitalDetail();
		case "GetHospitalNoticeByPage": return notices();
		case "GetHospitalBuilding": return buildings();
		case "GetHospitalFloor": return floors();
		case "GetFirstOfficeListPage": return categories();
		case "GetHospitalOfficeList": return officeList();
		case "GetOfficeDetail": return officeDetail();
		case "GetOfficeDoctorByPage": return officeDoctors();
		case "GetDoctorDetail": return doctorDetail();
		case "GetCommentPageList": return commentList();
		case "AddComment": return addComment();
		case "GetHospitalPriceList": return prices();
		case "GetRegPage": return typePage("regist", 12900, 12901);
		case "GetRegApptPage": return typePage("appt", 13300, 13301);
		case "GetQueuePage": return typePage("queue", 14400, 14401);
		case "GetRegOfficeInfo_1": return serviceOfficeList("regist", 1, 13000);
		case "GetRegOfficeInfo_2": return serviceOfficeList("regist", 2, 13100);
		case "GetRegDoctorInfo": return serviceDoctors("regist", 13200, "该科室今日无专家出诊");
		case "doPreRegist": return preRegist();
		case "getPreRegistResult": return lockResult();
		case "cancelSuoHao": return cancelLock();
		case "getRegistResult": return registResult();
		case "getPublicRegList_username": return regList(1, 1200, 1201, "目前没有您的普通挂号记录");
		case "getUserOrderList_username": return regList(3, 1100, 1101, "目前没有您的专家挂号记录");
		case "DeleteRegRecord": return deleteReg();
		case "GetRegApptOfficeInfo_1": return apptOffices(1, false, 13400);
		case "GetRegApptOfficeByDate_1": return apptOffices(1, true, 15000);
		case "GetRegApptOfficeInfo_2": return apptOffices(2, false, 13500);
		case "GetRegApptOfficeByDate_2": return apptOffices(2, true, 15100);
		case "GetCanRegDate": return apptDates();
		case "GetRegApptDoctorInfo": return apptDoctors(false, 13600);
		case "GetRegApptDoctorInfoByDate": return apptDoctors(true, 15300);
		case "GetRegApptDate": return scheduleDates();
		case "GetRegApptTimeRange": return scheduleSlots();
		case "CreateResOrder": return createOrder();
		case "GetCreateResOrderResult": return orderResult();
		case "GetResOrderList": return orderList();
		case "CancelResOrderByUser": return cancelOrder();
		case "GetCancelOrderResult": return cancelOrderResult();
		case "DeleteResRecord": return deleteOrder();
		case "GetQueueOfficeInfo_1": return serviceOfficeList("queue", 1, 14500);
		case "GetQueueOfficeInfo_2": return serviceOfficeList("queue", 2, 14600);
		case "GetQueueDoctorInfo": return serviceDoctors("queue", 14700, "该科室今日无医生排队");
		case "GetququeInfoByFid": return officeQueues();
		case "GetTodaySummary": return todaySummary();
		case "GetResOrderListByCardNumber": return todayList(todayOrders(), 12200, 12202, "今天没有预约单");
		case "GetRegOrderListByCardNumber": return todayList(todayRegs(false), 12300, 12302, "今天没有挂号单");
		case "GetUserQUQUEINFOBycardNumber": return todayList(todayQueue(), 12500, 12501, "今天没有队列");
		case "GetLIS_EXAMMASTERBycardNumber": return todayList(todayReports("labs"), 12600, 12602, "今天没有检验报告单");
		case "GetExaminationBycardNumber": return todayList(todayReports("exams"), 12800, 12802, "今天没有检查报告单");
		case "getExam_username": return labList();
		case "GetExamHTMLBy_GUID_HId": return labDetail();
		case "GetExaminationType": return examTypes();
		case "GetExaminationByPageByType": return examList();
		case "GetUserExamination": return examDetail();
		case "GetUserInpatientTotalBillByCardNo": return billQuery();
		case "GetUserInpatientTotalBillById": return billResult();
		case "GetUserInpatientDailyBillListBypage": return dailyBills();
		case "GetUserInpatientDailyBill": return dailyBill();
		case "GetEvalutionCheckRight": return rightsQuery();
		case "GetPjQuestionnaire": return rightsResult();
		case "GetPjEvalutionItemList": return questions();
		case "SubmitEvalution": return submitAnswers();
		case "GetMessageCount": return messageCount();
		case "GetMessageList": return messageList();
		case "UpdateMessage": return readMessage();
		case "DeleteMessageList": return deleteMessages();
		default: return null;
		}
	}

	// ===== A. start and account =====

	private static int[] version(String v) {
		if (!v.matches("\\d+(\\.\\d+)*")) {
			return null;
		}
		String[] parts = v.split("\\.");
		int[] out = new int[4];
		for (int k = 0; k < parts.length && k < 4; k++) {
			out[k] = Integer.parseInt(parts[k]);
		}
		return out;
	}

	private static int compare(int[] a, int[] b) {
		for (int k = 0; k < 4; k++) {
			if (a[k] != b[k]) {
				return a[k] < b[k] ? -1 : 1;
			}
		}
		return 0;
	}

	private String updateLog() {
		int[] mine = version(s("updateno"));
		if (mine == null) {
			return r(3101, "无效的版本号", null);
		}
		for (JsonElement e : st.arr("versions")) {
			JsonObject v = e.getAsJsonObject();
			if (!Store.str(v, "deviceType").equals(s("deviceType"))) {
				continue;
			}
			int status = compare(mine, version(Store.str(v, "latest"))) >= 0 ? 2
					: compare(mine, version(Store.str(v, "min"))) < 0 ? 1 : 3;
			return r(3100, "成功", o("_updateno", Store.str(v, "latest"), "_updatetime", Store.str(v, "time"),
					"_status", 1, "_regmark", Store.str(v, "remark"), "_apppath", Store.str(v, "apk"),
					"_updatestatus", status));
		}
		return r(3102, "不支持的设备类型", null);
	}

	/** Answers the member-API login: {reply JSON, new session token or null}. */
	String[] login(String username, String password) {
		User user = username == null ? null : st.userByName(username);
		if (user == null) {
			return new String[] { r(301, "用户名不存在", null), null };
		}
		if (!user.password.equals(password)) {
			return new String[] { r(302, "密码错误，请注意大小写", null), null };
		}
		byte[] b = new byte[16];
		random.nextBytes(b);
		StringBuilder token = new StringBuilder();
		for (byte x : b) {
			token.append(String.format("%02x", x));
		}
		st.sessions.put(token.toString(), user.id);
		return new String[] { r(300, "登录成功", userJson(user)), token.toString() };
	}

	private JsonObject userJson(User user) {
		return o("baseid", user.id, "username", user.username, "basesex", sexOf(user.idcard), "basename", user.name,
				"basephone", user.phone, "basecard", user.idcard, "useremail", user.email, "baseage", ageOf(user.idcard));
	}

	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

	static boolean idOk(String id) {
		if (id == null || !id.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		int sum = 0;
		for (int k = 0; k < 17; k++) {
			sum += (id.charAt(k) - '0') * ID_WEIGHTS[k];
		}
		if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
			return false;
		}
		return birthOf(id) != null;
	}

	static LocalDate birthOf(String id) {
		try {
			LocalDate b = LocalDate.parse(id.substring(6, 14), Store.NO);
			return b.getYear() < 1900 ? null : b;
		} catch (Exception e) {
			return null;
		}
	}

	static String sexOf(String id) {
		if (id == null || id.length() != 18) {
			return "";
		}
		return (id.charAt(16) - '0') % 2 == 1 ? "男" : "女";
	}

	private int ageOf(String id) {
		LocalDate b = id == null || id.length() != 18 ? null : birthOf(id);
		return b == null ? 0 : Period.between(b, st.today()).getYears();
	}

	private static LocalDate parseBirthday(String text) {
		try {
			return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("yyyy-M-d"));
		} catch (Exception e) {
			return null;
		}
	}

	private String bindDevice() {
		u.bdUserId = s("bdUserId");
		u.channelId = s("channelId");
		u.deviceType = i("deviceType");
		return r(1, "绑定成功", null);
	}

	private String issueCode(String phone, String purpose) {
		String code = String.format("%06d", random.nextInt(1000000));
		long expiry = System.currentTimeMillis() + Store.num(st.settings, "smsMinutes") * 60000L;
		st.smsCodes.put(phone, new String[] { code, purpose, String.valueOf(expiry) });
		// The code is only printed to standard output, together with its purpose. The platform's
		// SMS call delivers it to the phone instead, so here a caller has to read it from the log.
		System.out.println("[backend] SMS to " + phone + " (" + purpose + "): " + code);
		return code;
	}

	private boolean checkCode(String phone, String purpose, String code) {
		String[] c = st.smsCodes.get(phone);
		if (c == null || !c[1].equals(purpose) || !c[0].equals(code) || System.currentTimeMillis() > Long.parseLong(c[2])) {
			return false;
		}
		st.smsCodes.remove(phone);
		return true;
	}

	private boolean phoneUsed(String phone) {
		for (User x : st.users) {
			if (x.phone.equals(phone) || x.username.equals(phone)) {
				return true;
			}
		}
		return false;
	}

	private String sendRegisterCode() {
		String phone = s("MobileNo");
		if (!phone.matches("1\\d{10}")) {
			return r(106, "手机号码格式错误", "");
		}
		if (phoneUsed(phone)) {
			return r(101, "该手机号已经被注册", "");
		}
		issueCode(phone, "register");
		return r(100, "验证码已发送", "");
	}

	private String register() {
		String phone = s("BasePhone");
		String username = s("username");
		String card = s("cardId");
		String password = p.get("password") == null ? "" : p.get("password");
		if (phoneUsed(phone)) {
			return r(407, "该手机号已经被注册", "");
		}
		if (!checkCode(phone, "register", s("ValidationCode"))) {
			return r(411, "验证码错误或已过期", "");
		}
		if (password.length() < 6) {
			return r(402, "密码至少为6位", "");
		}
		if (username.isEmpty()) {
			username = phone;
		} else if (!username.matches("[A-Za-z0-9_]{4,20}")) {
			return r(401, "用户名格式不正确", "");
		} else if (st.userByName(username) != null) {
			return r(404, "用户名已存在", "");
		}
		if (!card.isEmpty()) {
			if (!idOk(card)) {
				return r(403, "身份证号格式不正确", "");
			}
			for (User x : st.users) {
				if (card.equalsIgnoreCase(x.idcard)) {
					return r(406, "身份证号已被注册", "");
				}
			}
		}
		User user = new User();
		int max = 10000;
		for (User x : st.users) {
			max = Math.max(max, x.id);
		}
		user.id = max + 1;
		user.username = username;
		user.password = password;
		user.phone = phone;
		user.name = s("trueName");
		user.idcard = card.toUpperCase();
		user.email = "";
		user.balance = Store.dbl(st.settings, "openingBalance");
		st.users.add(user);
		st.addMsg(user.id, "注册成功", "欢迎您注册使用掌上医院服务。", "WELCOME");
		return r(400, "注册成功", String.valueOf(user.id));
	}

	private String findPassword() {
		String phone = s("cellPhone");
		if (!phoneUsed(phone)) {
			return r(201, "该手机号尚未注册", null);
		}
		issueCode(phone, "reset");
		return r(200, "验证码已发送", null);
	}

	private String resetPassword() {
		String phone = s("cellPhone");
		String password = p.get("newPassword") == null ? "" : p.get("newPassword");
		if (!checkCode(phone, "reset", s("validationCode"))) {
			return r(501, "验证码错误", null);
		}
		if (password.length() < 6) {
			return r(502, "密码至少为6位", null);
		}
		User user = st.userByName(phone);
		if (user == null) {
			return r(503, "该手机号尚未注册", null);
		}
		user.password = password;
		return r(500, "修改成功", null);
	}

	private String editPassword() {
		String name = s("username");
		if (!name.equals(u.username) && !name.equals(u.phone)) {
			return r(602, "修改密码失败", null);
		}
		if (!u.password.equals(p.get("oldPassword"))) {
			return r(605, "原密码输入错误", null);
		}
		String password = p.get("newPassword") == null ? "" : p.get("newPassword");
		if (password.length() < 6) {
			return r(602, "修改密码失败：新密码至少为6位", null);
		}
		u.password = password;
		return r(600, "修改成功", null);
	}

	private String updateUserInfo() {
		String card = s("cardId").toUpperCase();
		String name = s("trueName");
		if (!idOk(card) || name.isEmpty()) {
			return r(14802, "身份证号输入错误", null);
		}
		for (User x : st.users) {
			if (x != u && card.equalsIgnoreCase(x.idcard)) {
				return r(14803, "身份证号已存在", null);
			}
		}
		u.idcard = card;
		u.name = name;
		return r(14800, "修改成功", userJson(u));
	}

	private String addOpinion() {
		if (s("content").isEmpty()) {
			return r(8101, "反馈内容不能为空", null);
		}
		st.feedback.add(new String[] { String.valueOf(u.id), s("content"), s("phone"), s("email"), Store.DT.format(st.now()) });
		return r(8100, "添加成功", null);
	}

	private String errorLog() {
		st.errorLogs.add(Store.DT.format(st.now()) + " " + s("apperrorLog_json"));
		return r(1, "已记录", null);
	}

	private String helpList() {
		List<JsonObject> items = new ArrayList<JsonObject>();
		for (JsonElement e : st.arr("help")) {
			items.add(e.getAsJsonObject());
		}
		Collections.sort(items, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				int c = Integer.compare(Store.num(a, "cat"), Store.num(b, "cat"));
				return c != 0 ? c : Integer.compare(Store.num(a, "id"), Store.num(b, "id"));
			}
		});
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject h : items) {
			out.add(o("Id", Store.num(h, "id"), "CategoryId", Store.num(h, "cat"), "Title", Store.str(h, "title"),
					"Question", Store.str(h, "question")));
		}
		return out.isEmpty() ? r(14203, "没有数据", null) : r(14200, "成功", list(out));
	}

	private String help() {
		JsonObject h = st.find("help", "id", i("id"));
		if (h == null) {
			return r(13901, "没有该帮助内容", null);
		}
		JsonArray a = new JsonArray();
		a.add(o("Answer", Store.str(h, "answer")));
		return r(13900, "成功", a);
	}

	// ===== B. family, cards, money =====

	/** The account holder as member 0 (once the user has an ID card on file), then the members. */
	private List<Member> familyOf(User user) {
		List<Member> out = new ArrayList<Member>();
		if (!user.idcard.isEmpty()) {
			Member me = new Member();
			me.id = 0;
			me.userId = user.id;
			me.name = user.name;
			me.phone = user.phone;
			me.sex = sexOf(user.idcard);
			me.ship = "本人";
			me.hasId = 1;
			me.card = user.idcard;
			out.add(me);
		}
		for (Member m : st.members) {
			if (m.userId == user.id) {
				out.add(m);
			}
		}
		return out;
	}

	private JsonObject familyJson(Member m) {
		LocalDate birth = m.hasId == 1 ? birthOf(m.card) : parseBirthday(m.card);
		return o("_familyid", m.id, "_familyname", m.name, "_familyage",
				birth == null ? 0 : Period.between(birth, st.today()).getYears(), "_familybir",
				m.hasId == 1 && birth != null ? Store.D.format(birth) : m.card, "_familysex", m.sex, "_familyship", m.ship,
				"_familyphone", m.phone, "_familycard", m.hasId == 1 ? m.card : null);
	}

	private String hospitalName(int hid) {
		JsonObject h = st.find("hospitals", "id", hid);
		return h == null ? "" : Store.str(h, "name");
	}

	private String familyList() {
		int want = i("FamilyId");
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (Member m : familyOf(u)) {
			if (want < 0 || m.id == want) {
				out.add(familyJson(m));
			}
		}
		return out.isEmpty() ? r(4801, "没有就诊人数据，请先添加就诊人再添加就诊卡", null) : r(4800, "成功", list(out));
	}

	private String familyCards() {
		int hid = i("Hid");
		int want = i("FamilyId");
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (Member m : familyOf(u)) {
			if (want >= 0 && m.id != want) {
				continue;
			}
			JsonObject f = familyJson(m);
			JsonArray list = new JsonArray();
			for (Card c : st.cards) {
				if (c.userId == u.id && c.member == m.id && (hid <= 0 || c.hid == hid)) {
					list.add(o("_cardid", c.id, "_cardnumber", c.number, "_hospitalname", hospitalName(c.hid), "_cstatus",
							c.status, "_truename", m.name, "_cardfamily", m.id, "_cardhid", c.hid));
				}
			}
			f.add("_cardvalidatelist", list);
			out.add(f);
		}
		return out.isEmpty() ? r(8301, "没有就诊人数据", null) : r(8300, "成功", list(out));
	}

	private String cureCards() {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (Card c : st.userCards(u.id, i("HID"))) {
			if (c.member == i("FamilyId")) {
				out.add(o("_cardid", c.id, "_cardnumber", c.number, "_hospitalname", hospitalName(c.hid), "_cstatus", c.status));
			}
		}
		return out.isEmpty() ? r(801, "该就诊人没有绑定就诊卡", null) : r(800, "成功", list(out));
	}

	private String cardRule() {
		JsonObject h = st.find("hospitals", "id", i("Hid"));
		if (h == null || !"jzk".equals(s("GroupName"))) {
			return r(14901, "没有该医院的就诊卡设置", null);
		}
		JsonObject j = h.getAsJsonObject("jzk");
		return r(14900, "成功", o("jzk_number_regx", Store.str(j, "regx"), "jzk_number_tip", Store.str(j, "tip"),
				"jzk_number_repeat", Store.str(j, "repeat")));
	}

	/** Checks a member form; returns the failure offset (1 ID card, 2 age, 3 phone, 4 duplicate, 5 other) or 0. */
	private int checkMember(Member m, Integer selfId) {
		if (!m.phone.matches("\\d{11}")) {
			return 3;
		}
		if (m.name.isEmpty() || (!"男".equals(m.sex) && !"女".equals(m.sex))) {
			return 5;
		}
		if (m.hasId == 1) {
			if (!idOk(m.card) || !sexOf(m.card).equals(m.sex)) {
				return 1;
			}
		} else if (m.hasId == 2) {
			LocalDate b = parseBirthday(m.card);
			if (b == null || b.isAfter(st.today())) {
				return 1;
			}
			if (Period.between(b, st.today()).getYears() >= 18) {
				return 2;
			}
		} else {
			return 5;
		}
		for (Member x : familyOf(u)) {
			if ((selfId == null || x.id != selfId) && x.name.equals(m.name) && x.card.equalsIgnoreCase(m.card)) {
				return 4;
			}
		}
		return 0;
	}

	private static final String[] MEMBER_FAIL = { "", "身份证号格式错误", "输入的出生日期必须小于18岁", "手机号码格式错误", "添加家属重复", "保存失败" };

	private String saveFamily(boolean edit) {
		Member m = new Member();
		m.userId = u.id;
		m.name = s("FamilyName");
		m.phone = s("FamilyPhone");
		m.hasId = i("HasIDCard");
		m.card = m.hasId == 1 ? s("FamilyCard").toUpperCase() : s("FamilyCard");
		m.sex = s("FamilySex");
		m.ship = s("FamilyShip");
		int base = edit ? 5000 : 4700;
		Member old = null;
		if (edit) {
			old = i("FamilyId") == 0 ? null : st.member(u.id, i("FamilyId"));
			if (old == null) {
				return r(5005, "本人信息不能修改或就诊人不存在", null);
			}
		}
		int fail = checkMember(m, edit ? Integer.valueOf(old.id) : null);
		if (fail != 0) {
			return r(base + fail, MEMBER_FAIL[fail], null);
		}
		if (edit) {
			old.name = m.name;
			old.phone = m.phone;
			old.hasId = m.hasId;
			old.card = m.card;
			old.sex = m.sex;
			old.ship = m.ship;
			return r(5000, "修改成功", null);
		}
		m.id = st.next();
		st.members.add(m);
		return r(4700, "添加成功", null);
	}

	private String memberNameOrNull(int memberId) {
		if (memberId == 0) {
			return u.idcard.isEmpty() && u.name.isEmpty() ? null : u.name;
		}
		Member m = st.member(u.id, memberId);
		return m == null ? null : m.name;
	}

	private String bindCard() {
		int hid = i("hospitalId");
		String number = s("CardNO");
		String name = memberNameOrNull(i("FamilyID"));
		if (name == null) {
			return r(701, "不存在该用户", null);
		}
		JsonObject h = st.hospital(hid);
		if (h == null) {
			return r(704, "绑定就诊卡失败：医院不存在", null);
		}
		for (Card c : st.cards) {
			if (c.status == 0 && c.hid == hid && c.number.equals(number)) {
				return r(702, "该就诊卡已绑定，请不要重复绑定", null);
			}
		}
		for (Bind b : st.binds) {
			if (b.hid == hid && b.number.equals(number) && (b.state == 0
					|| (b.state == 2 && b.userId == u.id && st.now().isBefore(b.decided.plusMinutes(10))))) {
				return r(703, "已申请绑定该就诊卡，请十分钟后再申请", null);
			}
		}
		if (!java.util.regex.Pattern.compile(Store.str(h.getAsJsonObject("jzk"), "regx")).matcher(number).find()) {
			return r(704, "绑定就诊卡失败：就诊卡号格式不正确", null);
		}
		Bind b = new Bind();
		b.id = st.next();
		b.userId = u.id;
		b.member = i("FamilyID");
		b.hid = hid;
		b.number = number;
		b.name = name;
		b.created = st.now();
		st.binds.add(b);
		return r(700, "申请已提交", null);
	}

	private String bindResult() {
		Bind b = null;
		for (Bind x : st.binds) {
			if (x.userId == u.id && x.hid == i("hospitalId") && x.number.equals(s("CardNo"))) {
				b = x;
			}
		}
		if (b == null) {
			return r(1004, "未找到绑定申请", "未找到绑定申请");
		}
		if (b.state == 0) {
			if (st.pending(b.created)) {
				return r(1001, "正在审核", null);
			}
			String owner = null;
			for (JsonElement e : st.arr("registry")) {
				JsonObject reg = e.getAsJsonObject();
				if (Store.num(reg, "hid") == b.hid && Store.str(reg, "card").equals(b.number)) {
					owner = Store.str(reg, "name");
				}
			}
			b.decided = st.now();
			for (java.util.Iterator<Card> it = st.cards.iterator(); it.hasNext();) {
				Card c = it.next();
				if (c.userId == u.id && c.status == 1 && c.hid == b.hid && c.number.equals(b.number)) {
					it.remove();
				}
			}
			Card card = new Card();
			card.id = st.next();
			card.userId = u.id;
			card.member = b.member;
			card.hid = b.hid;
			card.number = b.number;
			if (owner != null && owner.equals(b.name)) {
				b.state = 1;
				card.status = 0;
				st.addMsg(u.id, "就诊卡绑定成功", "您的就诊卡 " + b.number + "（" + hospitalName(b.hid) + "）已绑定成功。", "CARD_BIND");
			} else {
				b.state = 2;
				b.reason = owner == null ? "卡号不存在" : "就诊卡号与姓名不符";
				card.status = 1;
				st.addMsg(u.id, "就诊卡绑定失败", "您的就诊卡 " + b.number + " 绑定失败：" + b.reason + "。", "CARD_BIND");
			}
			st.cards.add(card);
		}
		return b.state == 1 ? r(1000, "绑定成功", "绑定成功") : r(1002, "审核失败", b.reason);
	}

	private Reg regByNo(String no, int type) {
		for (Reg x : st.regs) {
			if (x.userId == u.id && x.no.equals(no) && (type == 0 || x.type == type)) {
				st.expire(x);
				return x;
			}
		}
		return null;
	}

	private String payNo() {
		return "P" + Store.NO.format(st.now()) + String.format("%06d", st.next());
	}

	private String balancePay() {
		Reg reg = regByNo(s("OrderNumber"), i("OrderType"));
		if (reg == null || reg.status != 1) {
			return r(4402, "不存在您要支付的订单", null);
		}
		if (u.balance + 1e-9 < reg.fee) {
			return r(4404, "您的账户余额不足以支付此笔订单", null);
		}
		u.balance = money(u.balance - reg.fee);
		reg.status = 2;
		reg.paid = st.now();
		st.addMsg(u.id, "支付成功", "您已用账户余额支付挂号费 " + reg.fee + " 元，订单号 " + reg.no + "。", "PAY_SUCCESS");
		return r(4400, "支付成功", payNo());
	}

	private String addRecharge() {
		double amount = d("rechargeMoney");
		if (amount <= 0) {
			return r(6801, "充值金额不正确", null);
		}
		Recharge rc = new Recharge();
		rc.id = st.next();
		rc.userId = u.id;
		rc.amount = money(amount);
		rc.created = st.now();
		rc.no = "CZ" + Store.NO.format(rc.created) + String.format("%06d", rc.id);
		st.recharges.add(rc);
		return r(6800, "成功", o("OrderId", String.valueOf(rc.id), "OrderNo", rc.no));
	}

	private String rechargeList() {
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (int k = st.recharges.size() - 1; k >= 0; k--) {
			Recharge rc = st.recharges.get(k);
			if (rc.userId == u.id && rc.state == 1 && (i("type") <= 0 || rc.mode == i("type"))) {
				all.add(o("ActualMoney", rc.amount, "Mode", rc.mode, "Code", rc.no, "SucceedDt", Store.DT.format(rc.succeeded)));
			}
		}
		List<JsonObject> pg = page(all, i("pageIndex"), i("pageSize"));
		return pg.isEmpty() ? r(11102, "目前没有您的充值记录", null) : r(11100, "成功", list(pg));
	}

	private Recharge recharge(String id, int userId) {
		for (Recharge rc : st.recharges) {
			if (String.valueOf(rc.id).equals(id) && (userId == 0 || rc.userId == userId)) {
				return rc;
			}
		}
		return null;
	}

	private String createUnion() {
		int type = i("ordertype");
		String number = s("ordernum");
		double amount = d("orderamt");
		if (type == 4) {
			Recharge rc = recharge(number, u.id);
			if (rc == null || rc.state != 0) {
				return r(2001, "充值订单不存在或已完成", null);
			}
		} else {
			Reg reg = regByNo(number, type);
			if (reg == null || reg.status != 1) {
				return r(2001, "订单不存在或已支付", null);
			}
		}
		if (amount <= 0) {
			return r(2002, "支付金额不正确", null);
		}
		Union un = new Union();
		un.id = st.next();
		un.userId = u.id;
		un.orderType = type;
		un.orderNumber = number;
		un.amount = money(amount);
		un.created = st.now();
		st.unions.add(un);
		return r(2000, "成功", un.id);
	}

	private String hmac(String text) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(Store.str(st.settings, "signKey").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			StringBuilder sb = new StringBuilder();
			for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private String unionState() {
		Union un = null;
		for (Union x : st.unions) {
			if (x.id == i("UnionOrderInfoId") && x.userId == u.id) {
				un = x;
			}
		}
		if (un == null) {
			return r(2102, "银联订单不存在", null);
		}
		if (st.pending(un.created)) {
			return r(2101, "订单处理中", null);
		}
		// TransId, ChrCode and MerSign are made up here from the order and an HMAC over the seeded
		// signKey. With UnionPay, the transaction data comes from the payment gateway.
		String merchant = Store.str(st.settings, "merchantId");
		if (un.transId == null) {
			un.transId = "T" + Store.NO.format(un.created) + String.format("%08d", un.id);
			un.chrCode = hmac(un.transId).substring(0, 6).toUpperCase();
			un.merSign = hmac(un.chrCode + "|" + un.transId + "|" + merchant + "|" + un.amount);
			un.state = 1;
		}
		return r(2100, "成功", o("MerSign", un.merSign, "ChrCode", un.chrCode, "TransId", un.transId, "merchantID", merchant));
	}

	/** The payment gateway's "paid" notification (Alipay, or UnionPay completed by the same hook). */
	String alipayNotify(Map<String, String> q) {
		String type = q.get("OrderType") == null ? "" : q.get("OrderType").trim();
		String number = q.get("OrderNumber") == null ? "" : q.get("OrderNumber").trim();
		double amount;
		try {
			amount = Double.parseDouble(q.get("OrderMoney"));
		} catch (Exception e) {
			return "fail: OrderMoney";
		}
		if ("4".equals(type)) {
			Recharge rc = recharge(number, 0);
			if (rc == null || rc.state != 0) {
				return "fail: no pending recharge " + number;
			}
			if (Math.abs(rc.amount - amount) > 0.005) {
				return "fail: amount";
			}
			boolean union = false;
			for (Union un : st.unions) {
				union |= un.orderType == 4 && un.orderNumber.equals(number);
			}
			User owner = st.user(rc.userId);
			rc.state = 1;
			rc.mode = union ? 2 : 0;
			rc.succeeded = st.now();
			owner.balance = money(owner.balance + rc.amount);
			st.addMsg(owner.id, "充值成功", "您已成功充值 " + rc.amount + " 元，订单号 " + rc.no + "。", "RECHARGE");
			return "success";
		}
		if ("1".equals(type) || "3".equals(type)) {
			for (Reg reg : st.regs) {
				if (reg.no.equals(number) && String.valueOf(reg.type).equals(type)) {
					st.expire(reg);
					if (reg.status != 1) {
						return "fail: order not awaiting payment";
					}
					User owner = st.user(reg.userId);
					double part = money(reg.fee - amount);
					if (part < 0 || part > owner.balance) {
						return "fail: amount";
					}
					owner.balance = money(owner.balance - part);
					reg.status = 2;
					reg.paid = st.now();
					st.addMsg(reg.userId, "支付成功", "您已成功支付挂号费 " + reg.fee + " 元，订单号 " + reg.no + "。", "PAY_SUCCESS");
					return "success";
				}
			}
			return "fail: no order " + number;
		}
		return "fail: OrderType";
	}

	// ===== C. cities, hospitals, offices, doctors, comments, prices =====

	private String cities() {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : st.arr("cities")) {
			JsonObject c = e.getAsJsonObject();
			boolean open = false;
			for (JsonObject h : st.where("hospitals", "city", Store.num(c, "id"))) {
				open |= Store.num(h, "open") == 1;
			}
			if (open) {
				out.add(o("id", Store.num(c, "id"), "name", Store.str(c, "name"), "provinceid", Store.num(c, "provinceid")));
			}
		}
		return out.isEmpty() ? r(14001, "暂无开通城市", null) : r(14000, "成功", list(out));
	}

	private String cityByName() {
		String want = s("cityName").replaceAll("市$", "");
		for (JsonElement e : st.arr("cities")) {
			JsonObject c = e.getAsJsonObject();
			if (!want.isEmpty() && Store.str(c, "name").replaceAll("市$", "").equals(want)) {
				return r(14100, "成功", o("id", Store.num(c, "id"), "name", Store.str(c, "name"), "provinceid", Store.num(c, "provinceid")));
			}
		}
		return r(14101, "该城市暂未开通", null);
	}

	private String cityName(int id) {
		JsonObject c = st.find("cities", "id", id);
		return c == null ? "" : Store.str(c, "name");
	}

	private int hospitalClicks(JsonObject h) {
		return Store.num(h, "click") + st.count("hclick:" + Store.num(h, "id"));
	}

	/** Mean score of a target's comments, or its seed score when it has none. */
	private double score(int ctype, int id, double seedScore) {
		double sum = 0;
		int n = 0;
		for (Comment c : st.comments) {
			if (c.ctype == ctype && (ctype == 0 ? c.hid : ctype == 1 ? c.fid : c.did) == id) {
				sum += c.score;
				n++;
			}
		}
		return n == 0 ? seedScore : Math.round(sum / n * 10) / 10.0;
	}

	private JsonObject hospitalJson(JsonObject h) {
		int hid = Store.num(h, "id");
		return o("_hid", hid, "_hname", Store.str(h, "name"), "_hisreserve", Store.num(h, "reserve"), "_hisregister",
				Store.num(h, "register"), "_hisqueueservice", Store.num(h, "queue"), "_hisreportdetail",
				Store.num(h, "reportdetail"), "_hisreportservice", Store.num(h, "reportservice"), "_hscore",
				score(0, hid, Store.dbl(h, "score")), "_hclick", String.valueOf(hospitalClicks(h)), "_hintroduce",
				Store.str(h, "intro"), "_himage", img("hospital-" + hid), "_hlevelname", Store.str(h, "level"),
				"_htypename", Store.str(h, "type"), "_htagname", Store.str(h, "tag"), "_hlatitude", Store.str(h, "lat"),
				"_hlongitude", Store.str(h, "lng"), "_hcity", cityName(Store.num(h, "city")));
	}

	private String hospitals(boolean paged) {
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonObject h : st.where("hospitals", "city", i("HCID"))) {
			if (Store.num(h, "open") == 1) {
				all.add(hospitalJson(h));
			}
		}
		if (!paged) {
			return all.isEmpty() ? r(5401, "该地区暂无合作医院", null) : r(5400, "成功", list(all));
		}
		List<JsonObject> pg = page(all, i("PageIndex"), i("PageSize"));
		return pg.isEmpty() ? r(6901, "该地区没有合作医院", null) : r(6900, "成功", list(pg));
	}

	private String hospitalDetail() {
		JsonObject h = st.hospital(i("HID"));
		if (h == null) {
			return r(5601, "没有查询到数据", null);
		}
		int hid = Store.num(h, "id");
		st.bump("hclick:" + hid);
		JsonObject j = hospitalJson(h);
		j.remove("_hisreportdetail");
		j.remove("_hlatitude");
		j.remove("_hlongitude");
		j.remove("_hcity");
		j.addProperty("_haddress", Store.str(h, "address"));
		j.addProperty("_hbusline", Store.str(h, "bus"));
		j.add("_hphone", h.get("phones"));
		j.add("_hurl", h.get("urls"));
		j.addProperty("_hsmallpicture", img("hospital-small-" + hid));
		j.addProperty("_hexperts", Store.str(h, "experts"));
		j.addProperty("_hspecialties", Store.str(h, "specialties"));
		return r(5600, "成功", j);
	}

	private String notices() {
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonObject n : st.where("notices", "hid", i("hospitalId"))) {
			if (i("hospitalId") <= 0 || (i("noticeType") > 0 && Store.num(n, "type") != i("noticeType"))
					|| (i("noticeTop") >= 0 && Store.num(n, "top") != i("noticeTop"))) {
				continue;
			}
			all.add(n);
		}
		Collections.sort(all, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				int c = Integer.compare(Store.num(b, "top"), Store.num(a, "top"));
				return c != 0 ? c : Integer.compare(Store.num(a, "daysAgo"), Store.num(b, "daysAgo"));
			}
		});
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject n : page(all, i("pageIndex"), i("pageSize"))) {
			out.add(o("_noticeid", Store.num(n, "id"), "_noticetitle", Store.str(n, "title"), "_noticetype",
					Store.num(n, "type"), "_noticecontent", Store.str(n, "content"), "_noticeremark", Store.str(n, "remark"),
					"_noticeadddate", Store.DM.format(st.today().minusDays(Store.num(n, "daysAgo")).atTime(9, 0))));
		}
		return out.isEmpty() ? r(8502, "没有查询到数据", null) : r(8500, "成功", list(out));
	}

	private String buildings() {
		int hid = i("hospitalId");
		List<JsonObject> list = hid <= 0 ? new ArrayList<JsonObject>() : st.where("buildings", "hid", hid);
		if (list.isEmpty()) {
			return r(9002, "该医院没有平面图", null);
		}
		StringBuilder sb = new StringBuilder("0&" + img("plan-" + hid));
		for (JsonObject b : list) {
			sb.append('|').append(Store.num(b, "id")).append('&').append(img("building-" + Store.num(b, "id")));
		}
		return r(9000, "成功", sb.toString());
	}

	private String floors() {
		JsonObject b = st.find("buildings", "id", i("buildingId"));
		List<JsonObject> out = new ArrayList<JsonObject>();
		if (b != null) {
			int n = 0;
			for (JsonElement e : b.getAsJsonArray("floors")) {
				JsonObject f = e.getAsJsonObject();
				n++;
				out.add(o("_buildingid", Store.num(b, "id"), "_floorname", Store.str(f, "name"), "_flooroffice",
						Store.str(f, "offices"), "_floorimage", img("floor-" + Store.num(b, "id") + "-" + n)));
			}
		}
		return out.isEmpty() ? r(9102, "该大楼没有楼层信息", null) : r(9100, "成功", list(out));
	}

	private String categories() {
		int hid = i("hospitalId");
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonObject c : hid <= 0 ? new ArrayList<JsonObject>() : st.where("categories", "hid", hid)) {
			int n = 0;
			for (JsonObject x : st.where("offices", "cat", Store.num(c, "id"))) {
				n += Store.num(x, "hid") == hid ? 1 : 0;
			}
			all.add(o("_id", Store.num(c, "id"), "_fname", Store.str(c, "name"), "_flogo", img("category-" + Store.num(c, "id")),
					"_hospitalofficecount", n));
		}
		List<JsonObject> pg = page(all, i("pageIndex"), i("pageSize"));
		return pg.isEmpty() ? r(8701, "没有科室", null) : r(8700, "成功", list(pg));
	}

	private boolean flag(int hid, String key) {
		JsonObject h = st.hospital(hid);
		return h != null && Store.num(h, key) == 1;
	}

	private JsonObject officeJson(JsonObject x) {
		int fid = Store.num(x, "fid");
		int hid = Store.num(x, "hid");
		int docs = st.where("doctors", "fid", fid).size();
		int[] q = st.queue(fid, 0, st.today());
		JsonArray fees = x.getAsJsonArray("fees");
		return o("_fid", fid, "_fname", Store.str(x, "name"), "_fscore", score(1, fid, Store.dbl(x, "score")), "_dhscount",
				flag(hid, "queue") ? q[0] - q[1] : 0, "_dcount", docs, "_fintroduce", Store.str(x, "intro"), "_specialintro",
				Store.str(x, "special"), "_fclick", Store.num(x, "click") + st.count("fclick:" + fid), "_fsourceid",
				flag(hid, "register") ? st.source(hid, fid, 0, st.today()).id : 0, "_ordermoney", fees.get(0).getAsDouble(),
				"_medicalmoney", fees.get(1).getAsDouble(), "_othermoney", fees.get(2).getAsDouble());
	}

	private String officeList() {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject x : st.where("offices", "cat", i("firstOfficeId"))) {
			if (Store.num(x, "hid") == i("hospitalId") && i("firstOfficeId") > 0) {
				out.add(officeJson(x));
			}
		}
		return out.isEmpty() ? r(8801, "该科室下无子科室", null) : r(8800, "成功", list(out));
	}

	private String officeDetail() {
		JsonObject x = st.office(i("FID"));
		if (x == null || Store.num(x, "hid") != i("HID")) {
			return r(5701, "没有该科室的信息", null);
		}
		st.bump("fclick:" + Store.num(x, "fid"));
		return r(5700, "成功", officeJson(x));
	}

	private JsonObject doctorJson(JsonObject d) {
		int did = Store.num(d, "did");
		int hid = Store.num(d, "hid");
		JsonArray fees = d.getAsJsonArray("fees");
		JsonObject office = st.office(Store.num(d, "fid"));
		return o("_did", did, "_dname", Store.str(d, "name"), "_dzc", Store.str(d, "title"), "_dscore",
				score(2, did, Store.dbl(d, "score")), "_hName", hospitalName(hid), "_dhid", hid, "_fName",
				Store.str(office, "name"), "_dfid", Store.num(d, "fid"), "_dresume", Store.str(d, "resume"), "_dspecial",
				Store.str(d, "special"), "_doctor_disease", Store.str(d, "disease"), "_dsourceid",
				flag(hid, "register") && Store.num(d, "register") == 1 ? st.source(hid, Store.num(d, "fid"), did, st.today()).id : 0,
				"_dmoney", fees.get(0).getAsDouble(), "_dmedicalmoney", fees.get(1).getAsDouble(), "_dothermoney",
				fees.get(2).getAsDouble(), "_disregister", Store.num(d, "register"), "_disreserve", Store.num(d, "reserve"));
	}

	private String officeDoctors() {
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonObject d : st.where("doctors", "fid", i("FID"))) {
			if (i("FID") > 0 && Store.num(d, "hid") == i("HID")) {
				all.add(doctorJson(d));
			}
		}
		List<JsonObject> pg = page(all, i("pageIndex"), i("pageSize"));
		return pg.isEmpty() ? r(5801, "该科室下暂无医生", null) : r(5800, "成功", list(pg));
	}

	private String doctorDetail() {
		JsonObject d = st.doctor(i("DID"));
		return d == null ? r(5901, "没有该医生的信息", null) : r(5900, "成功", doctorJson(d));
	}

	private String commentList() {
		int ctype = i("CType");
		List<Comment> all = new ArrayList<Comment>();
		for (Comment c : st.comments) {
			if (c.ctype == ctype && c.hid == i("HID") && (ctype == 0 || c.fid == i("FID")) && (ctype != 2 || c.did == i("DID"))) {
				all.add(c);
			}
		}
		Collections.sort(all, new Comparator<Comment>() {
			@Override
			public int compare(Comment a, Comment b) {
				return b.time.compareTo(a.time);
			}
		});
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (Comment c : page(all, i("PageIndex"), i("PageSize"))) {
			out.add(o("_truename", c.user, "_adddate", Store.DT.format(c.time), "_contents", c.text));
		}
		return out.isEmpty() ? r(5302, "没有评论", null) : r(5300, "成功", list(out));
	}

	private String addComment() {
		int ctype = i("CType");
		int hid = i("HID");
		boolean exists;
		if (ctype == 0) {
			exists = st.hospital(hid) != null;
		} else if (ctype == 1) {
			JsonObject x = st.office(i("FID"));
			exists = x != null && Store.num(x, "hid") == hid;
		} else if (ctype == 2) {
			JsonObject d = st.doctor(i("DID"));
			exists = d != null && Store.num(d, "hid") == hid && Store.num(d, "fid") == i("FID");
		} else {
			exists = false;
		}
		double a = d("ConditionScore"), b = d("EquipmentScore"), c = d("ServiceScore");
		if (!exists || s("Contents").isEmpty() || a < 0 || a > 5 || b < 0 || b > 5 || c < 0 || c > 5) {
			return r(5201, "参数传入不正确", null);
		}
		Comment cm = new Comment();
		cm.id = st.next();
		cm.hid = hid;
		cm.ctype = ctype;
		cm.fid = ctype == 0 ? 0 : i("FID");
		cm.did = ctype == 2 ? i("DID") : 0;
		String who = u.name.isEmpty() ? u.username : u.name;
		cm.user = who.substring(0, 1) + "*";
		cm.text = s("Contents");
		cm.score = Math.round((ctype == 0 ? (a + b + c) / 3 : (a + b) / 2) * 10) / 10.0;
		cm.time = st.now();
		st.comments.add(cm);
		return r(5200, "提交评论成功", null);
	}

	private String prices() {
		String key = s("name");
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonObject x : i("hospitalId") <= 0 ? new ArrayList<JsonObject>() : st.where("prices", "hid", i("hospitalId"))) {
			if ((i("type") <= 0 || Store.num(x, "type") == i("type"))
					&& (Store.str(x, "name").contains(key) || Store.str(x, "code").toUpperCase().contains(key.toUpperCase()))) {
				all.add(o("_type", Store.num(x, "type"), "_code", Store.str(x, "code"), "_name", Store.str(x, "name"),
						"_specification", Store.str(x, "spec"), "_unit", Store.str(x, "unit"), "_unitprice", Store.str(x, "price")));
			}
		}
		List<JsonObject> pg = page(all, i("pageIndex"), i("pageSize"));
		return pg.isEmpty() ? r(10702, "没有获取到物价", null) : r(10700, "成功", list(pg));
	}

	// ===== D. registration, appointment, queue =====

	private static final Map<String, String> SERVICE_FLAG = new LinkedHashMap<String, String>();
	static {
		SERVICE_FLAG.put("regist", "register");
		SERVICE_FLAG.put("appt", "reserve");
		SERVICE_FLAG.put("queue", "queue");
	}

	private String typePage(String service, int ok, int fail) {
		int hid = i("hid");
		if (!flag(hid, SERVICE_FLAG.get(service))) {
			return r(fail, "该医院未开通此项服务", null);
		}
		JsonArray a = new JsonArray();
		for (JsonObject x : st.where("services", "hid", hid)) {
			if (Store.str(x, "service").equals(service)) {
				a.add(o("Id", Store.num(x, "id"), "Code", Store.str(x, "code"), "Name", Store.str(x, "name"), "DisplayName",
						Store.str(x, "display"), "Type", Store.num(x, "type"), "HospId", hid, "RecCreateDt",
						Store.str(x, "created"), "Status", Store.num(x, "status")));
			}
		}
		JsonObject page = st.settings.getAsJsonObject("pageInfo").getAsJsonObject(service);
		return r(ok, "成功", o("info", Store.str(page, "info"), "reminding", Store.str(page, "reminding"), "list", a));
	}

	/** The seed service category (TypeInfo) cid of the hospital, when it is of that service and type. */
	private JsonObject service(String service, int type) {
		JsonObject x = st.find("services", "id", i("cid"));
		if (x == null || Store.num(x, "hid") != i("hid") || !Store.str(x, "service").equals(service)
				|| Store.num(x, "type") != type || !flag(i("hid"), SERVICE_FLAG.get(service))) {
			return null;
		}
		return x;
	}

	private List<JsonObject> serviceOffices(JsonObject svc) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : svc.getAsJsonArray("offices")) {
			JsonObject x = st.office(e.getAsInt());
			if (x != null) {
				out.add(x);
			}
		}
		return out;
	}

	private List<JsonObject> officeDoctorList(int fid, String key) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject d : st.where("doctors", "fid", fid)) {
			if (Store.num(d, key) == 1) {
				out.add(d);
			}
		}
		return out;
	}

	private int[] queueNumbers(int hid, int fid, int did) {
		if (!flag(hid, "queue")) {
			return new int[] { -1, -1 };
		}
		int[] q = st.queue(fid, did, st.today());
		return new int[] { q[0] - q[1], q[1] };
	}

	private JsonObject officeQueueJson(JsonObject x, Source src) {
		int[] q = queueNumbers(Store.num(x, "hid"), Store.num(x, "fid"), 0);
		return o("DeptHospId", Store.str(x, "code"), "DeptName", Store.str(x, "name"), "SourceReferId", src == null ? 0 : src.id,
				"TotalFee", src == null ? 0 : src.fee, "FIntroduce", Store.str(x, "intro"), "FID", Store.num(x, "fid"), "Image", "", "FSpecial",
				Store.str(x, "special"), "WaitingNo", q[0], "CurrentNo", q[1]);
	}

	/** Offices of a "regist" or "queue" service; regist's type 1 offices carry today's source. */
	private String serviceOfficeList(String service, int type, int ok) {
		JsonObject svc = service(service, type);
		if (svc == null) {
			return r(ok + 1, "输入的参数不正确", null);
		}
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject x : serviceOffices(svc)) {
			if (type == 1 || !officeDoctorList(Store.num(x, "fid"), "register").isEmpty()) {
				boolean source = type == 1 && service.equals("regist");
				out.add(officeQueueJson(x, source ? st.source(i("hid"), Store.num(x, "fid"), 0, st.today()) : null));
			}
		}
		return out.isEmpty() ? r(ok + 3, "没有数据", null) : r(ok, "成功", list(out));
	}

	/** Today's doctors of a type 2 office of a "regist" or "queue" service; regist adds each one's source. */
	private String serviceDoctors(String service, int ok, String none) {
		JsonObject svc = service(service, 2);
		JsonObject x = st.officeByCode(i("hid"), s("depthospid"));
		if (svc == null || x == null || !serviceOffices(svc).contains(x)) {
			return r(ok + 1, "输入的参数不正确", null);
		}
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject d : officeDoctorList(Store.num(x, "fid"), "register")) {
			int[] q = queueNumbers(i("hid"), Store.num(x, "fid"), Store.num(d, "did"));
			JsonObject j = o("DrName", Store.str(d, "name"), "DrTitle", Store.str(d, "title"), "DSpecial", Store.str(d, "special"),
					"DID", Store.num(d, "did"), "Image", "", "DResume", Store.str(d, "resume"), "WaitingNo", q[0], "CurrentNo", q[1]);
			if (service.equals("regist")) {
				Source src = st.source(i("hid"), Store.num(x, "fid"), Store.num(d, "did"), st.today());
				j.addProperty("TotalFee", src.fee);
				j.addProperty("SourceReferId", src.id);
			}
			out.add(j);
		}
		return out.isEmpty() ? r(ok + 1, none, null) : r(ok, "成功", list(out));
	}

	private boolean activeReg(Reg x) {
		return x.status <= 3;
	}

	private String preRegist() {
		int type = i("registType");
		int hid = i("hospitalID");
		String cardNo = s("cardNO");
		Card card = st.card(u.id, hid, cardNo);
		if (card == null || !flag(hid, "register")) {
			return r(1806, "订单生成失败：就诊卡无效", null);
		}
		Source src = st.sourceById(i("queueID"));
		if (src == null || src.hid != hid || !src.date.equals(st.today()) || (type == 1) != (src.did == 0)
				|| (type != 1 && type != 3)) {
			return r(1803, "该排班信息已不存在", null);
		}
		String[] hours = Store.str(st.hospital(hid), "regHours").split("-");
		LocalTime t = st.now().toLocalTime().withSecond(0);
		if (t.isBefore(LocalTime.parse(hours[0])) || t.isAfter(LocalTime.parse(hours[1]))) {
			return r(1804, "不在挂号指定时间内", null);
		}
		int today = 0;
		for (Reg x : st.regs) {
			if (x.hid != hid || !x.cardNumber.equals(cardNo)) {
				continue;
			}
			st.expire(x);
			if (x.sourceId == src.id && x.status == 3) {
				return r(1808, "已存在挂号成功的挂号单", null);
			}
			if (x.sourceId == src.id && x.status == 2) {
				return r(1809, "已存在支付成功的挂号单，请耐心等待", null);
			}
			if (x.status == 0 || x.status == 1) {
				return r(1810, "已存在未支付的挂号单，请继续支付或者取消", null);
			}
			if (activeReg(x) && x.created.toLocalDate().equals(st.today())) {
				today++;
			}
		}
		if (today >= Store.num(st.hospital(hid), "regLimit")) {
			return r(1805, "您今日订单数量已达上限", null);
		}
		Reg reg = new Reg();
		reg.id = st.next();
		reg.userId = u.id;
		reg.member = card.member;
		reg.hid = hid;
		reg.type = type;
		reg.fid = src.fid;
		reg.did = src.did;
		reg.sourceId = src.id;
		reg.fee = src.fee;
		reg.cardNumber = cardNo;
		reg.created = st.now();
		reg.deadline = reg.created.plusMinutes(Store.num(st.settings, "payMinutes"));
		reg.no = "GH" + Store.NO.format(reg.created) + String.format("%06d", reg.id);
		st.patientOf(reg, u);
		st.regs.add(reg);
		return r(1800, "下单成功", reg.no + "&&" + Store.num(st.settings, "payMinutes") * 60);
	}

	private String lockResult() {
		Reg reg = regByNo(s("registNo"), i("registType"));
		if (reg == null) {
			return r(1510, "订单不存在", null);
		}
		if (reg.status == 0) {
			if (st.pending(reg.created)) {
				return r(1513, "正在锁号", null);
			}
			Source src = st.sourceById(reg.sourceId);
			if (src.stopped) {
				reg.status = 4;
				return reg.did > 0 ? r(1508, "该专家已停诊", null) : r(1504, "该科室已停诊", null);
			}
			if (src.taken >= src.capacity) {
				reg.status = 4;
			} else {
				src.taken++;
				reg.placeTaken = true;
				reg.status = 1;
			}
		}
		switch (reg.status) {
		case 1:
			return r(1500, "锁号成功", Store.DT.format(st.now()) + "&&" + Store.DT.format(reg.deadline));
		case 4:
			if (st.sourceById(reg.sourceId).stopped) {
				return reg.did > 0 ? r(1508, "该专家已停诊", null) : r(1504, "该科室已停诊", null);
			}
			return reg.did > 0 ? r(1507, "该专家挂号数已满", null) : r(1505, "该科室号源已满", null);
		case 5:
			return r(1506, "订单已超时失效", null);
		case 8:
			return r(1511, "订单已取消", null);
		default:
			return r(1509, "订单已支付", null);
		}
	}

	private String cancelLock() {
		Reg reg = regByNo(s("registNo"), i("registType"));
		if (reg == null || (reg.status != 0 && reg.status != 1)) {
			return r(1701, "该订单不能取消", null);
		}
		reg.status = 8;
		st.release(reg);
		return r(1700, "取消成功", null);
	}

	private String registResult() {
		Reg reg = regByNo(s("registNo"), i("registType"));
		if (reg == null) {
			return r(1620, "订单不存在", null);
		}
		if (reg.status == 2) {
			if (st.pending(reg.paid)) {
				return r(1617, "正在处理中", null);
			}
			reg.status = 3;
			st.assignSerial(reg);
			JsonObject x = st.office(reg.fid);
			st.addMsg(u.id, "挂号成功", "您已成功挂号：" + Store.str(x, "name") + (reg.did > 0 ? "（" + Store.str(st.doctor(reg.did), "name") + "）" : "")
					+ "，序号" + reg.serial + "，预计就诊时间 " + reg.orderTime + "。", "REG_SUCCESS");
		}
		if (reg.status == 3) {
			return r(1600, "挂号成功", reg.no);
		}
		return reg.status == 1 ? r(1619, "尚未支付", null) : r(1620, "挂号失败", null);
	}

	private JsonObject regJson(Reg x) {
		return o("_prid", x.id, "_prhid", x.hid, "_hname", hospitalName(x.hid), "_regtype", x.type, "_ordermoney", x.fee,
				"_familyname", x.patient, "_fname", Store.str(st.office(x.fid), "name"), "_dname",
				x.did > 0 ? Store.str(st.doctor(x.did), "name") : "", "_prnumber", x.no, "_cardnumber", x.cardNumber,
				"_prstatus", x.status, "_ordertime", x.orderTime != null ? x.orderTime : Store.DM.format(x.created), "_phone", x.phone);
	}

	private String regList(int type, int ok, int none, String text) {
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (int k = st.regs.size() - 1; k >= 0; k--) {
			Reg x = st.regs.get(k);
			st.expire(x);
			if (x.userId == u.id && !x.deleted && x.type == type && (i("hospitalID") <= 0 || x.hid == i("hospitalID"))) {
				all.add(regJson(x));
			}
		}
		List<JsonObject> pg = page(all, i("PageIndex"), i("PageSize"));
		return pg.isEmpty() ? r(none, text, null) : r(ok, "成功", list(pg));
	}

	private String deleteReg() {
		for (Reg x : st.regs) {
			st.expire(x);
			if (x.id == i("id") && x.userId == u.id && !x.deleted && Arrays.asList(4, 5, 6, 8, 9, 10).contains(x.status)) {
				x.deleted = true;
				return r(15500, "删除成功", null);
			}
		}
		return r(15501, "该记录不能删除", null);
	}

	private LocalDate dateParam() {
		String t = s("date");
		try {
			return LocalDate.parse(t.length() >= 10 ? t.substring(0, 10) : t, Store.D);
		} catch (Exception e) {
			return null;
		}
	}

	/** Any (date, session) of the booking window — or the one asked for — with a schedule (and room). */
	private boolean schedule(int fid, int did, LocalDate date, String session, boolean needRoom) {
		for (LocalDate day : st.window()) {
			for (String ses : Store.SESSIONS) {
				if ((date == null || (day.equals(date) && ses.equals(session))) && st.hasSchedule(fid, did, day, ses)
						&& (!needRoom || st.hasRoom(fid, did, day, ses))) {
					return true;
				}
			}
		}
		return false;
	}

	private String apptOffices(int type, boolean byDate, int ok) {
		JsonObject svc = service("appt", type);
		LocalDate date = byDate ? dateParam() : null;
		String session = s("sumtimerange");
		if (svc == null || (byDate && date == null)) {
			return r(ok + 1, "输入的参数不正确", null);
		}
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject x : serviceOffices(svc)) {
			int fid = Store.num(x, "fid");
			boolean has = false, room = false;
			if (type == 1) {
				has = schedule(fid, 0, date, session, false);
				room = schedule(fid, 0, date, session, true);
			} else {
				for (JsonObject d : officeDoctorList(fid, "reserve")) {
					has |= schedule(fid, Store.num(d, "did"), date, session, false);
					room |= schedule(fid, Store.num(d, "did"), date, session, true);
				}
			}
			if (has) {
				out.add(o("DeptName", Store.str(x, "name"), "DeptHospId", Store.str(x, "code"), "ApptType", room ? 1 : 2,
						"FIntroduce", Store.str(x, "intro"), "FSpecial", Store.str(x, "special"), "FID", fid, "Image", ""));
			}
		}
		return out.isEmpty() ? r(ok + 3, "没有数据", null) : r(ok, "成功", list(out));
	}

	private String apptDates() {
		JsonObject svc = st.find("services", "id", i("cid"));
		if (svc == null || Store.num(svc, "hid") != i("hid") || !"appt".equals(Store.str(svc, "service"))) {
			return r(14901, "获取日期失败", null);
		}
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (LocalDate day : st.window()) {
			for (String ses : Store.SESSIONS) {
				boolean has = false;
				for (JsonObject x : serviceOffices(svc)) {
					int fid = Store.num(x, "fid");
					if (Store.num(svc, "type") == 1) {
						has |= st.hasSchedule(fid, 0, day, ses);
					} else {
						for (JsonObject d : officeDoctorList(fid, "reserve")) {
							has |= st.hasSchedule(fid, Store.num(d, "did"), day, ses);
						}
					}
				}
				if (has) {
					out.add(o("SumTimeRange", ses, "Column1", Store.D.format(day)));
				}
			}
		}
		return out.isEmpty() ? r(14901, "暂无排班", null) : r(14900, "成功", list(out));
	}

	private String apptDoctors(boolean byDate, int ok) {
		JsonObject svc = service("appt", 2);
		JsonObject x = st.officeByCode(i("hid"), s("depthospid"));
		LocalDate date = byDate ? dateParam() : null;
		if (svc == null || x == null || !serviceOffices(svc).contains(x) || (byDate && date == null)) {
			return r(ok + 1, "输入的参数不正确", null);
		}
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject d : officeDoctorList(Store.num(x, "fid"), "reserve")) {
			int did = Store.num(d, "did");
			if (schedule(Store.num(x, "fid"), did, date, s("sumtimerange"), false)) {
				out.add(o("DrName", Store.str(d, "name"), "DrTitle", Store.str(d, "title"), "DSpecial", Store.str(d, "special"),
						"DID", did, "Image", "", "DResume", Store.str(d, "resume"), "ApptType",
						schedule(Store.num(x, "fid"), did, date, s("sumtimerange"), true) ? 1 : 2));
			}
		}
		return out.isEmpty() ? r(ok + 1, "该科室暂无可预约的医生", null) : r(ok, "成功", list(out));
	}

	private boolean scheduleOwnerOk() {
		JsonObject x = st.office(i("fid"));
		if (x == null || Store.num(x, "hid") != i("hid") || !flag(i("hid"), "reserve")) {
			return false;
		}
		JsonObject d = i("did") == 0 ? null : st.doctor(i("did"));
		return i("did") == 0 || (d != null && Store.num(d, "fid") == i("fid"));
	}

	private String scheduleDates() {
		List<JsonObject> out = new ArrayList<JsonObject>();
		if (scheduleOwnerOk()) {
			for (LocalDate day : st.window()) {
				for (String ses : Store.SESSIONS) {
					if (st.hasSchedule(i("fid"), i("did"), day, ses)) {
						out.add(o("SumTimeRange", ses, "Date", Store.D.format(day), "ApptType",
								st.hasRoom(i("fid"), i("did"), day, ses) ? 1 : 2));
					}
				}
			}
		}
		return out.isEmpty() ? r(13701, "暂无排班", null) : r(13700, "成功", list(out));
	}

	private String scheduleSlots() {
		List<JsonObject> out = new ArrayList<JsonObject>();
		LocalDate date = dateParam();
		if (scheduleOwnerOk() && date != null && st.window().contains(date)) {
			for (Slot sl : st.slots(i("fid"), i("did"), date, s("sumtimerange"))) {
				if (sl.taken < sl.capacity) {
					out.add(o("TimeRange", sl.range, "TotalFee", sl.fee, "Id", sl.id));
				}
			}
		}
		return out.isEmpty() ? r(13801, "该时段已约满", null) : r(13800, "成功", list(out));
	}

	private String createOrder() {
		Slot sl = st.slotById(i("apptId"));
		if (sl == null || !sl.date.isAfter(st.today()) || sl.hid != i("hospitalId")) {
			return r(12002, "预约排班不存在", null);
		}
		Card card = null;
		for (Card c : st.userCards(u.id, sl.hid)) {
			if (c.id == i("cardId")) {
				card = c;
			}
		}
		if (card == null || card.member != i("familyId")) {
			return r(12003, "就诊卡无效，请选择本人已绑定的就诊卡", null);
		}
		if (!flag(sl.hid, "reserve")) {
			return r(12003, "该医院暂停预约服务", null);
		}
		for (Order x : st.orders) {
			st.roll(x);
			if (x.cardId == card.id && x.date.equals(sl.date) && x.fid == sl.fid && x.did == sl.did
					&& Arrays.asList(0, 1, 7, 8).contains(x.state)) {
				return r(12010, "请不要重复预约", null);
			}
		}
		if (sl.taken >= sl.capacity) {
			return r(12004, "该排班预约已满", null);
		}
		sl.taken++;
		Order od = new Order();
		od.id = st.next();
		od.userId = u.id;
		od.member = card.member;
		od.cardId = card.id;
		od.cardNumber = card.number;
		od.hid = sl.hid;
		od.fid = sl.fid;
		od.did = sl.did;
		od.slotId = sl.id;
		od.date = sl.date;
		od.session = sl.session;
		od.range = sl.range;
		od.fee = sl.fee;
		od.created = st.now();
		od.stateTime = od.created;
		od.no = "YY" + Store.NO.format(od.created) + String.format("%06d", od.id);
		od.patient = st.memberName(u, card.member);
		st.orders.add(od);
		return r(12000, "已提交", od.id);
	}

	private Order order(int id) {
		for (Order x : st.orders) {
			if (x.id == id && x.userId == u.id && !x.deleted) {
				st.roll(x);
				return x;
			}
		}
		return null;
	}

	private void releaseSlot(Order od) {
		Slot sl = st.slotById(od.slotId);
		if (sl != null) {
			sl.taken--;
		}
	}

	private String orderResult() {
		Order od = order(i("id"));
		if (od == null) {
			return r(12101, "预约失败：订单不存在", null);
		}
		if (od.state == 0) {
			if (st.pending(od.stateTime)) {
				return r(12104, "服务器处理中", null);
			}
			od.state = 1;
			od.stateTime = st.now();
			st.addMsg(u.id, "预约成功", "您已成功预约 " + hospitalName(od.hid) + " " + Store.str(st.office(od.fid), "name")
					+ "，就诊时间 " + od.date + " " + od.session + " " + od.range + "，订单号 " + od.no + "。", "ORDER_SUCCESS");
		}
		if (od.state == 1 || od.state == 7 || od.state == 8) {
			return r(12100, "预约成功", "预约成功！就诊时间：" + od.date + " " + od.session + " " + od.range
					+ "，请于就诊当天持就诊卡到医院取号。订单号：" + od.no);
		}
		return r(12101, "预约失败", null);
	}

	private LocalDateTime visitStart(Order od) {
		String start = od.range.split("-")[0];
		return od.date.atTime(LocalTime.parse(start.length() == 4 ? "0" + start : start));
	}

	private JsonObject orderJson(Order x) {
		JsonObject h = st.find("hospitals", "id", x.hid);
		return o("_id", x.id, "_cardnumber", x.cardNumber, "_doctorname", x.did > 0 ? Store.str(st.doctor(x.did), "name") : "",
				"_hname", hospitalName(x.hid), "_officename", Store.str(st.office(x.fid), "name"), "_type", 1, "_resdate",
				Store.D.format(x.date), "_restime", x.range, "_orderno", x.no, "_resmoney", x.fee, "_truename", x.patient,
				"_orderstatus", x.state, "_operatenum", x.state == 1 && visitStart(x).isAfter(st.now().plusHours(24)) ? 1 : 0,
				"_cancancel", h == null ? 0 : Store.num(h, "cancancel"));
	}

	private String orderList() {
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (int k = st.orders.size() - 1; k >= 0; k--) {
			Order x = st.orders.get(k);
			st.roll(x);
			if (x.userId == u.id && !x.deleted && (i("hospitalId") <= 0 || x.hid == i("hospitalId"))) {
				all.add(orderJson(x));
			}
		}
		List<JsonObject> pg = page(all, i("pageIndex"), i("pageSize"));
		return pg.isEmpty() ? r(11502, "没有您的预约记录", null) : r(11500, "成功", list(pg));
	}

	private String cancelOrder() {
		Order od = order(i("id"));
		if (od == null || od.state != 1) {
			return r(11601, "该预约不能取消", null);
		}
		if (!visitStart(od).isAfter(st.now().plusHours(24))) {
			return r(11606, "不能取消24小时内的预约", null);
		}
		if (Store.num(st.find("hospitals", "id", od.hid), "cancancel") != 1) {
			return r(11607, "该医院不支持取消预约", null);
		}
		od.state = 9;
		od.stateTime = st.now();
		return r(11600, "已提交取消", null);
	}

	private String cancelOrderResult() {
		Order od = order(i("id"));
		if (od != null && od.state == 9) {
			if (st.pending(od.stateTime)) {
				return r(11706, "正在取消", null);
			}
			od.state = 4;
			od.stateTime = st.now();
			releaseSlot(od);
			st.addMsg(u.id, "取消预约成功", "您已取消 " + od.date + " " + od.range + " 的预约，订单号 " + od.no + "。", "ORDER_CANCEL");
		}
		if (od != null && od.state == 4) {
			return r(11700, "取消预约成功", "取消预约成功");
		}
		return r(11701, "取消预约失败", null);
	}

	private String deleteOrder() {
		Order od = order(i("id"));
		if (od == null || !Arrays.asList(2, 4, 5, 6, 10).contains(od.state)) {
			return r(15401, "该记录不能删除", null);
		}
		od.deleted = true;
		return r(15400, "删除成功", null);
	}

	private String officeQueues() {
		JsonObject x = st.office(i("Fid"));
		List<JsonObject> out = new ArrayList<JsonObject>();
		if (x != null && Store.num(x, "hid") == i("Hid") && flag(i("Hid"), "queue")) {
			int[] q = queueNumbers(i("Hid"), i("Fid"), 0);
			out.add(o("_queuename", Store.str(x, "name") + "诊室", "_queutype", 1, "_waitingno", q[0]));
			for (JsonObject d : officeDoctorList(i("Fid"), "register")) {
				q = queueNumbers(i("Hid"), i("Fid"), Store.num(d, "did"));
				out.add(o("_queuename", Store.str(x, "name") + "（" + Store.str(d, "name") + "）", "_queutype", 2, "_waitingno", q[0]));
			}
		}
		return out.isEmpty() ? r(12402, "该科室下暂无队列信息", null) : r(12400, "成功", list(out));
	}

	// ===== E. today, reports, inpatient bills, questionnaire, messages =====

	/** The card of the "today" calls, when it is one of the session user's cards at that hospital. */
	private Card todayCard() {
		return st.card(u.id, i("hospitalId"), s("cardNumber"));
	}

	private String todayList(List<JsonObject> rows, int ok, int none, String text) {
		return rows.isEmpty() ? r(none, text, null) : r(ok, "成功", list(rows));
	}

	private List<JsonObject> todayOrders() {
		List<JsonObject> out = new ArrayList<JsonObject>();
		Card c = todayCard();
		for (int k = st.orders.size() - 1; c != null && k >= 0; k--) {
			Order x = st.orders.get(k);
			st.roll(x);
			if (x.userId == u.id && !x.deleted && x.hid == c.hid && x.cardNumber.equals(c.number) && x.date.equals(st.today())) {
				out.add(orderJson(x));
			}
		}
		return out;
	}

	private List<Reg> todayRegList() {
		List<Reg> out = new ArrayList<Reg>();
		Card c = todayCard();
		for (int k = st.regs.size() - 1; c != null && k >= 0; k--) {
			Reg x = st.regs.get(k);
			st.expire(x);
			if (x.userId == u.id && !x.deleted && x.hid == c.hid && x.cardNumber.equals(c.number)
					&& x.created.toLocalDate().equals(st.today())) {
				out.add(x);
			}
		}
		return out;
	}

	private List<JsonObject> todayRegs(boolean unpaidOnly) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (Reg x : todayRegList()) {
			if (!unpaidOnly || x.status == 1) {
				out.add(regJson(x));
			}
		}
		return out;
	}

	private List<JsonObject> todayQueue() {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (Reg x : todayRegList()) {
			if (x.status != 3) {
				continue;
			}
			int[] q = st.queue(x.fid, x.did, st.today());
			int ahead = Math.max(0, x.serial - q[1] - 1);
			int status = x.serial <= q[1] ? 3 : x.serial == q[1] + 1 ? 2 : 1;
			out.add(o("_fname", Store.str(st.office(x.fid), "name"), "_status", status, "_serialno", x.serial, "_user_waitno",
					ahead, "_user_waittime", ahead * q[2], "_dname", x.did > 0 ? Store.str(st.doctor(x.did), "name") : ""));
		}
		return out;
	}

	private LocalDateTime reportTime(JsonObject x) {
		return st.today().plusDays(Store.num(x, "days")).atTime(LocalTime.parse(Store.str(x, "time")));
	}

	/** Lab reports (key "labs") or examinations (key "exams") of the given cards, newest first. */
	private List<JsonObject> reports(String key, List<Card> cards, boolean todayOnly) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : st.arr(key)) {
			JsonObject x = e.getAsJsonObject();
			boolean mine = false;
			for (Card c : cards) {
				mine |= c.hid == Store.num(x, "hid") && c.number.equals(Store.str(x, "card"));
			}
			if (mine && (!todayOnly || Store.num(x, "days") == 0)) {
				out.add(x);
			}
		}
		Collections.sort(out, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return reportTime(b).compareTo(reportTime(a));
			}
		});
		return out;
	}

	private JsonObject labJson(JsonObject x) {
		int hid = Store.num(x, "hid");
		return o("_guid", Store.str(x, "guid"), "_jydmc", Store.str(x, "report"), "_xm", Store.str(x, "name"), "_bgsj",
				Store.DM.format(reportTime(x)), "officeName", Store.str(x, "office"), "_hname", hospitalName(hid), "_kh",
				Store.str(x, "card"), "_hospitalid", hid, "_isreportdetail", flag(hid, "reportdetail") ? 1 : 0);
	}

	private JsonObject examJson(JsonObject x) {
		int hid = Store.num(x, "hid");
		return o("_id", Store.num(x, "id"), "_jcmc", Store.str(x, "exam"), "_name", Store.str(x, "name"), "_shsj",
				Store.DM.format(reportTime(x)), "_deptname", Store.str(x, "dept"), "_hname", hospitalName(hid),
				"_hospitalcard", Store.str(x, "card"), "_isdetail", flag(hid, "reportdetail") ? 1 : 0);
	}

	private List<Card> todayCards() {
		Card c = todayCard();
		return c == null ? new ArrayList<Card>() : Collections.singletonList(c);
	}

	/** Today's "labs" or "exams" reports of the card. */
	private List<JsonObject> todayReports(String kind) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject x : reports(kind, todayCards(), true)) {
			out.add(kind.equals("labs") ? labJson(x) : examJson(x));
		}
		return out;
	}

	private String todaySummary() {
		if (todayCard() == null) {
			return r(11901, "就诊卡无效", null);
		}
		return r(11900, "成功", o("Count1", todayOrders().size(), "Count2", todayRegs(false).size(), "Count3",
				todayQueue().size(), "Count4", todayRegs(true).size(), "Count5", todayReports("exams").size(), "Count6", todayReports("labs").size()));
	}

	private String labList() {
		List<JsonObject> all = reports("labs", st.userCards(u.id, i("hospitalID")), false);
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject x : page(all, i("PageIndex"), i("PageSize"))) {
			out.add(labJson(x));
		}
		if (out.isEmpty() && i("PageIndex") <= 1) {
			return r(3602, "没有您的检验单", null);
		}
		return r(3600, "成功", list(out));
	}

	private String labDetail() {
		for (JsonObject x : reports("labs", st.userCards(u.id, 0), false)) {
			if (Store.str(x, "guid").equals(s("guid")) && (i("hId") <= 0 || Store.num(x, "hid") == i("hId"))) {
				if (!flag(Store.num(x, "hid"), "reportdetail")) {
					return r(11302, "该医院不允许查看检验单详情", null);
				}
				StringBuilder sb = new StringBuilder("<html><body><h3>" + Store.str(x, "report") + "</h3><p>姓名："
						+ Store.str(x, "name") + "　卡号：" + Store.str(x, "card") + "　报告时间：" + Store.DM.format(reportTime(x))
						+ "</p><table border=\"1\"><tr><th>代码</th><th>项目</th><th>结果</th><th>单位</th><th>参考值</th><th></th></tr>");
				for (JsonElement e : x.getAsJsonArray("rows")) {
					sb.append("<tr>");
					for (JsonElement cell : e.getAsJsonArray()) {
						sb.append("<td>").append(HospitalBackend.esc(cell.getAsString())).append("</td>");
					}
					sb.append("</tr>");
				}
				return r(11300, "成功", sb.append("</table></body></html>").toString());
			}
		}
		return r(11301, "没有获取到您的检验单详单", null);
	}

	private String examTypes() {
		Map<String, String> types = new LinkedHashMap<String, String>();
		for (JsonObject x : st.where("examTypes", "hid", Math.max(i("hospId"), 0))) {
			types.put(Store.str(x, "code"), Store.str(x, "name"));
		}
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (Map.Entry<String, String> e : types.entrySet()) {
			out.add(o("ExamType", e.getKey(), "ExamTypeName", e.getValue()));
		}
		return out.isEmpty() ? r(15703, "没有检查类型", null) : r(15700, "成功", list(out));
	}

	private String examList() {
		String type = s("type");
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonObject x : reports("exams", st.userCards(u.id, i("hospId")), false)) {
			if (type.isEmpty() || "0".equals(type) || Store.str(x, "type").equals(type)) {
				all.add(examJson(x));
			}
		}
		List<JsonObject> pg = page(all, i("PageIndex"), i("PageSize"));
		return pg.isEmpty() ? r(11201, "没有您的检查单", null) : r(11200, "成功", list(pg));
	}

	private String examDetail() {
		for (JsonObject x : reports("exams", st.userCards(u.id, 0), false)) {
			if (Store.num(x, "id") == i("ID")) {
				return r(11400, "成功", "<html><body><h3>" + Store.str(x, "exam") + "</h3><p>姓名：" + Store.str(x, "name")
						+ "　科室：" + Store.str(x, "dept") + "　报告时间：" + Store.DM.format(reportTime(x)) + "</p><h4>检查所见</h4><p>"
						+ Store.str(x, "findings") + "</p><h4>诊断意见</h4><p>" + Store.str(x, "conclusion") + "</p></body></html>");
			}
		}
		return r(11401, "没有获取到您的检查单详单", null);
	}

	private Job newJob(String kind, int hid, String card, int type) {
		Job j = new Job();
		j.id = st.next();
		j.userId = u.id;
		j.kind = kind;
		j.hid = hid;
		j.card = card;
		j.type = type;
		j.created = st.now();
		st.jobs.add(j);
		return j;
	}

	private Job job(String kind) {
		for (Job j : st.jobs) {
			if (j.id == i("id") && j.userId == u.id && j.kind.equals(kind)) {
				return j;
			}
		}
		return null;
	}

	private JsonObject stay(int hid, String card) {
		for (JsonElement e : st.arr("stays")) {
			JsonObject x = e.getAsJsonObject();
			if (Store.num(x, "hid") == hid && Store.str(x, "card").equals(card)) {
				return x;
			}
		}
		return null;
	}

	private String billQuery() {
		int hid = i("hospitalId");
		Card c = st.card(u.id, hid, s("cardNo"));
		if (c == null) {
			return r(11001, "该就诊卡不属于您", null);
		}
		String key = "billq:" + hid + ":" + c.number + ":" + st.today();
		if (st.count(key) >= Store.num(st.hospital(hid), "billLimit")) {
			return r(11002, "超过每日查询的最大次数", null);
		}
		st.bump(key);
		return r(11000, "已受理", newJob("bill", hid, c.number, 0).id);
	}

	private static double itemAmount(JsonArray item) {
		return item.get(2).getAsDouble() * item.get(3).getAsDouble();
	}

	private String billResult() {
		Job j = job("bill");
		if (j == null) {
			return r(10301, "查询失败", null);
		}
		if (st.pending(j.created)) {
			return r(10303, "正在查询", null);
		}
		JsonObject x = stay(j.hid, j.card);
		if (x == null) {
			return r(10302, "没有您的总费用清单", null);
		}
		Map<String, Double> totals = new LinkedHashMap<String, Double>();
		double all = 0;
		for (JsonElement b : x.getAsJsonArray("bills")) {
			for (JsonElement it : b.getAsJsonObject().getAsJsonArray("items")) {
				JsonArray item = it.getAsJsonArray();
				String name = item.get(0).getAsString();
				totals.put(name, (totals.containsKey(name) ? totals.get(name) : 0) + itemAmount(item));
				all += itemAmount(item);
			}
		}
		LocalDate admit = st.today().plusDays(Store.num(x, "admitDays"));
		StringBuilder sb = new StringBuilder("<html><body><h3>住院总费用清单</h3><p>姓名：" + Store.str(x, "name") + "　卡号："
				+ j.card + "</p><p>" + hospitalName(j.hid) + "　" + Store.str(x, "ward") + "</p><p>入院日期：" + admit + "　住院天数："
				+ (st.today().toEpochDay() - admit.toEpochDay()) + "天</p><table border=\"1\"><tr><th>项目</th><th>金额(元)</th></tr>");
		for (Map.Entry<String, Double> e : totals.entrySet()) {
			sb.append("<tr><td>").append(e.getKey()).append("</td><td>").append(String.format("%.2f", e.getValue())).append("</td></tr>");
		}
		double deposit = Store.dbl(x, "deposit");
		sb.append("</table><p>费用合计：").append(String.format("%.2f", all)).append("元　预交金：").append(String.format("%.2f", deposit))
				.append("元　余额：").append(String.format("%.2f", deposit - all)).append("元</p></body></html>");
		return r(10300, "成功", sb.toString());
	}

	private List<JsonObject[]> userBills(int hid) {
		List<JsonObject[]> out = new ArrayList<JsonObject[]>();
		for (Card c : st.userCards(u.id, hid)) {
			JsonObject x = stay(c.hid, c.number);
			if (x != null) {
				for (JsonElement b : x.getAsJsonArray("bills")) {
					out.add(new JsonObject[] { x, b.getAsJsonObject() });
				}
			}
		}
		Collections.sort(out, new Comparator<JsonObject[]>() {
			@Override
			public int compare(JsonObject[] a, JsonObject[] b) {
				return Integer.compare(Store.num(b[1], "day"), Store.num(a[1], "day"));
			}
		});
		return out;
	}

	private String dailyBills() {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject[] b : page(userBills(i("hospitalId")), i("PageIndex"), i("PageSize"))) {
			out.add(o("ID", Store.num(b[1], "id"), "HName", hospitalName(Store.num(b[0], "hid")), "RealName",
					Store.str(b[0], "name"), "FeeDt", Store.D.format(st.today().plusDays(Store.num(b[1], "day"))), "CardNo",
					Store.str(b[0], "card")));
		}
		return out.isEmpty() ? r(10101, "没有获取到您的每日住院清单", null) : r(10100, "成功", list(out));
	}

	private String dailyBill() {
		for (JsonObject[] b : userBills(0)) {
			if (Store.num(b[1], "id") == i("dailyId")) {
				StringBuilder sb = new StringBuilder("<html><body><h3>每日清单</h3><p>" + Store.str(b[0], "name") + "　"
						+ Store.D.format(st.today().plusDays(Store.num(b[1], "day")))
						+ "</p><table border=\"1\"><tr><th>项目</th><th>规格</th><th>数量</th><th>单价</th><th>金额</th></tr>");
				double total = 0;
				for (JsonElement it : b[1].getAsJsonArray("items")) {
					JsonArray item = it.getAsJsonArray();
					total += itemAmount(item);
					sb.append("<tr><td>").append(item.get(0).getAsString()).append("</td><td>").append(item.get(1).getAsString())
							.append("</td><td>").append(item.get(2).getAsInt()).append("</td><td>")
							.append(String.format("%.2f", item.get(3).getAsDouble())).append("</td><td>")
							.append(String.format("%.2f", itemAmount(item))).append("</td></tr>");
				}
				return r(10200, "成功", sb.append("</table><p>当日合计：").append(String.format("%.2f", total)).append("元</p></body></html>").toString());
			}
		}
		return r(10201, "没有获取到您的每日清单详情", null);
	}

	private String rightsQuery() {
		if (i("checkType") != 1 && i("checkType") != 2) {
			return r(10901, "评价类型不正确", null);
		}
		return r(10900, "已受理", newJob("rights", i("hospitalId"), s("cardNo"), i("checkType")).id);
	}

	/** Whether the card may answer questionnaires of that type at the hospital. */
	private boolean entitled(int hid, String cardNo, int type) {
		if (st.card(u.id, hid, cardNo) == null) {
			return false;
		}
		if (type == 2) {
			return stay(hid, cardNo) != null;
		}
		LocalDate since = st.today().minusDays(30);
		for (Reg x : st.regs) {
			if (x.hid == hid && x.cardNumber.equals(cardNo) && x.status == 3 && !x.created.toLocalDate().isBefore(since)) {
				return true;
			}
		}
		for (Order x : st.orders) {
			st.roll(x);
			if (x.hid == hid && x.cardNumber.equals(cardNo) && Arrays.asList(1, 3, 7, 8).contains(x.state)
					&& !x.date.isBefore(since) && !x.date.isAfter(st.today())) {
				return true;
			}
		}
		return false;
	}

	private Map<Integer, Map<Integer, Integer>> answeredPapers(int hid, String card) {
		Map<Integer, Map<Integer, Integer>> a = st.answered.get(hid + ":" + card);
		if (a == null) {
			a = new LinkedHashMap<Integer, Map<Integer, Integer>>();
			st.answered.put(hid + ":" + card, a);
		}
		return a;
	}

	private String rightsResult() {
		Job j = job("rights");
		if (j == null) {
			return r(10805, "查询失败", null);
		}
		if (st.pending(j.created)) {
			return r(10802, "正在查询您的评价资格，请稍后", null);
		}
		if (!entitled(j.hid, j.card, j.type)) {
			return r(10801, "该就诊卡近期没有就诊记录，不能参与评价", null);
		}
		List<JsonObject> out = new ArrayList<JsonObject>();
		int papers = 0;
		for (JsonObject q : st.where("questionnaires", "hid", j.hid)) {
			if (Store.num(q, "type") == j.type) {
				papers++;
				if (!answeredPapers(j.hid, j.card).containsKey(Store.num(q, "id"))) {
					out.add(o("InnerId", Store.num(q, "id"), "Title", Store.str(q, "title")));
				}
			}
		}
		if (papers == 0) {
			return r(10804, "该医院暂无评价问卷", null);
		}
		return out.isEmpty() ? r(10803, "您已参加过评价", null) : r(10800, "成功", list(out));
	}

	private JsonObject paper(int hid, int innerId) {
		JsonObject q = st.find("questionnaires", "id", innerId);
		return q != null && Store.num(q, "hid") == hid ? q : null;
	}

	private String questions() {
		JsonObject q = paper(i("hospitalId"), i("questionnaireInnerId"));
		if (q == null) {
			return r(10501, "问卷不存在", null);
		}
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonElement e : q.getAsJsonArray("questions")) {
			JsonObject x = e.getAsJsonObject();
			JsonArray items = new JsonArray();
			for (JsonElement opt : x.getAsJsonArray("options")) {
				items.add(o("ScoreID", opt.getAsJsonArray().get(0).getAsInt(), "ScoreName", opt.getAsJsonArray().get(1).getAsString()));
			}
			all.add(o("EvalutionID", Store.num(x, "id"), "EvalutionName", Store.str(x, "name"), "Items", items));
		}
		List<JsonObject> pg = page(all, i("pageIndex"), i("pageSize"));
		return pg.isEmpty() ? r(10501, "没有更多题目", null) : r(10500, "成功", list(pg));
	}

	private String submitAnswers() {
		int hid = i("hospitalId");
		String card = s("cardNumber");
		int type = i("checkType");
		if (!entitled(hid, card, type)) {
			return r(10801, "该就诊卡近期没有就诊记录，不能参与评价", null);
		}
		Map<Integer, Map<Integer, Integer>> byPaper = new LinkedHashMap<Integer, Map<Integer, Integer>>();
		try {
			JsonArray a = JsonParser.parseString(s("answer")).getAsJsonArray();
			for (JsonElement e : a) {
				JsonObject x = e.getAsJsonObject();
				int paperId = x.get("questionId").getAsInt();
				int nameId = x.get("nameId").getAsInt();
				int scoreId = x.get("scoreId").getAsInt();
				JsonObject q = paper(hid, paperId);
				boolean valid = false;
				for (JsonElement qe : q == null || Store.num(q, "type") != type ? new JsonArray() : q.getAsJsonArray("questions")) {
					if (Store.num(qe.getAsJsonObject(), "id") == nameId) {
						for (JsonElement opt : qe.getAsJsonObject().getAsJsonArray("options")) {
							valid |= opt.getAsJsonArray().get(0).getAsInt() == scoreId;
						}
					}
				}
				if (!valid) {
					return r(10602, "答案格式错误", null);
				}
				if (!byPaper.containsKey(paperId)) {
					byPaper.put(paperId, new LinkedHashMap<Integer, Integer>());
				}
				byPaper.get(paperId).put(nameId, scoreId);
			}
		} catch (Exception e) {
			return r(10602, "答案格式错误", null);
		}
		if (byPaper.isEmpty()) {
			return r(10602, "答案格式错误", null);
		}
		Map<Integer, Map<Integer, Integer>> done = answeredPapers(hid, card);
		for (Integer paperId : byPaper.keySet()) {
			if (done.containsKey(paperId)) {
				return r(10601, "请勿重复提交", null);
			}
		}
		done.putAll(byPaper);
		return r(10600, "提交成功", null);
	}

	private List<Msg> userMsgs(int status) {
		List<Msg> out = new ArrayList<Msg>();
		for (Msg m : st.msgs) {
			if (m.userId == u.id && !m.deleted && (status < 0 || m.status == status)) {
				out.add(m);
			}
		}
		Collections.sort(out, new Comparator<Msg>() {
			@Override
			public int compare(Msg a, Msg b) {
				int c = b.created.compareTo(a.created);
				return c != 0 ? c : Integer.compare(b.id, a.id);
			}
		});
		return out;
	}

	private String messageCount() {
		return r(6100, "成功", userMsgs(i("status")).size());
	}

	private String messageList() {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (Msg m : page(userMsgs(i("status")), i("pageIndex"), i("pageSize"))) {
			out.add(o("_id", m.id, "_title", m.title, "_content", m.content, "_createtime", Store.DT.format(m.created), "_userid",
					m.userId, "_status", m.status, "_code", m.code));
		}
		return out.isEmpty() ? r(6001, "目前没有您的消息记录", null) : r(6000, "成功", list(out));
	}

	private String readMessage() {
		for (Msg m : userMsgs(-1)) {
			if (m.id == i("id")) {
				m.status = 1;
				return r(7300, "成功", null);
			}
		}
		return r(7301, "消息不存在", null);
	}

	private String deleteMessages() {
		List<Msg> mine = userMsgs(-1);
		List<Msg> chosen = new ArrayList<Msg>();
		for (String part : s("liststring").split(",")) {
			if (part.trim().isEmpty()) {
				continue;
			}
			Msg found = null;
			for (Msg m : mine) {
				if (String.valueOf(m.id).equals(part.trim())) {
					found = m;
				}
			}
			if (found == null) {
				return r(7801, "删除失败，消息不存在", null);
			}
			chosen.add(found);
		}
		if (chosen.isEmpty()) {
			return r(7801, "删除失败，没有选择消息", null);
		}
		for (Msg m : chosen) {
			m.deleted = true;
		}
		return r(7800, "删除成功", null);
	}
}
