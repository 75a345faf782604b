/*
 * Turns screen requests into remote calls and delivers the answers as Handler messages. Each
 * public request method fills a map of named arguments, often adding the user or hospital id saved
 * in the InfoFile_ preferences. It passes that map, with a message type, to an @Background worker.
 * The worker calls HttpUtil against a base URL cached by setCallbackHandler, parses the reply, and
 * posts a Message whose what is that type and whose obj is the result, or null when offline.
 * setCallbackHandler therefore has to run first. File and update-package downloads follow the same
 * pattern, the latter with notification progress.
 */
package com.eldato.data;

import com.eldato.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.eldato.activity.UserLoginActivity_;
import com.eldato.data.entity.ErrorLog;
import com.eldato.util.HttpUtil;
import com.eldato.util.JsonParser;
import com.eldato.util.SessionUtil;
import com.eldato.util.XmlUtil;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EBean;
import com.googlecode.androidannotations.annotations.RootContext;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;
import com.googlecode.androidannotations.api.Scope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

@EBean(scope = Scope.Singleton)
public class DataHelper {
	/**
	 * Injected context used for the network check; DownLoadAPK takes its own context argument
	 * instead.
	 */
	@RootContext
	Context context;

	/**
	 * Injected preferences read afresh on every request, so a later change in them affects only
	 * requests made after it.
	 */
	@Pref
	InfoFile_ infoFile;

	/**
	 * Snapshot of network availability taken in setCallbackHandler and not refreshed anywhere else
	 * in this class; while it is false every worker posts null instead of calling out.
	 */
	private boolean isNetworkOk;
	/**
	 * Base URLs copied from preferences by setCallbackHandler: centerWs serves most calls, payWs
	 * the balance, payment, recharge and union-order calls, and memberApi only login.
	 */
	private String centerWs;
	private String payWs;
	private String memberApi;

	/**
	 * Receiver of every result. It is read when a worker finishes, so a request still running
	 * delivers to whichever handler is set at that moment.
	 */
	private Handler callbackHandler;

	/**
	 * Must run before any request. Besides storing the receiver it reloads the three base URLs and
	 * rechecks the network, so calling it again also picks up changed URL preferences. Until it
	 * first runs, isNetworkOk is false and every request posts null.
	 */
	public void setCallbackHandler(Handler callbackHandler) {
		this.callbackHandler = callbackHandler;

		centerWs = infoFile.urlCenterWs().get();
		payWs = infoFile.urlPayWs().get();
		memberApi = infoFile.urlMemberApi().get();
		isNetworkOk = SessionUtil.isNetworkAvailable(context);
	}

	/**
	 * Posts the result with what set to the message type, so the receiver can tell requests apart.
	 * When no handler is set the result is dropped. An offline request also arrives here, with obj
	 * null, so receivers must handle a null obj.
	 */
	void callback(int what, Object obj) {
		if (callbackHandler != null) {
			// Message.obtain reuses a pooled Message instead of allocating one for each result.
			Message msg = Message.obtain();
			msg.what = what;
			msg.obj = obj;
			callbackHandler.sendMessage(msg);
		}
	}

	/**
	 * Web-service path. The reply text goes through XmlUtil.extractText and then
	 * JsonParser.parseResult, which receives the message type along with the text. The result is
	 * posted under that same type.
	 */
	@Background
	void doWsInBackground(int msgType, String method, String methodName, Map<String, Object> args) {
		// Offline short-circuit: no request is made, but the receiver still gets a reply with obj
		// null, so a waiting screen can resolve.
		if (isNetworkOk) {
			String s = HttpUtil.callWebService(method, methodName, args);
			String json = XmlUtil.extractText(s);
			Object obj = JsonParser.parseResult(msgType, json);
			callback(msgType, obj);
		} else {
			callback(msgType, null);
		}
	}

	/**
	 * Same flow as above, except that the extracted JSON is bound to a plain class through
	 * JsonParser.fromJson3.
	 */
	@Background
	void doWsInBackground(int msgType, String method, String methodName, Map<String, Object> args, Class<?> clazz) {
		if (isNetworkOk) {
			String s = HttpUtil.callWebService(method, methodName, args);
			String json = XmlUtil.extractText(s);
			Object obj = JsonParser.fromJson3(json, clazz);
			callback(msgType, obj);
		} else {
			callback(msgType, null);
		}
	}

	/**
	 * Typed variant used with the TypeToken subclasses in this package. The extracted JSON is
	 * parsed by JsonParser.fromJson2 into a full generic type such as Result<String>, which a
	 * plain Class cannot express because of erasure.
	 */
	@Background
	void doWsInBackground(int msgType, String method, String methodName, Map<String, Object> args, Type type) {
		if (isNetworkOk) {
			String s = HttpUtil.callWebService(method, methodName, args);
			String json = XmlUtil.extractText(s);
			Object obj = JsonParser.fromJson2(json, type);
			callback(msgType, obj);
		} else {
			callback(msgType, null);
		}
	}

	/**
	 * GET used by login: HttpUtil.getWithParams receives the base url, method name and args. The
	 * reply then takes the same extract-then-parseResult path as the web-service calls.
	 */
	@Background
	void doHttpGetInBackground(int msgType, String url, String method, Map<String, Object> args) {
		if (isNetworkOk) {
			String s = HttpUtil.getWithParams(url, method, args);
			String json = XmlUtil.extractText(s);
			Object obj = JsonParser.parseResult(msgType, json);
			callback(msgType, obj);
		} else {
			callback(msgType, null);
		}
	}

	/**
	 * Raw GET: the string from HttpUtil.getContent2 is posted as is, with no extraction or
	 * parsing. requestGetSingleStr is its caller here.
	 */
	@Background
	void doHttpGetInBackground(int msgType, String url, Map<String, Object> args) {
		if (isNetworkOk) {
			String s = HttpUtil.getContent2(url, args);
			callback(msgType, s);
		} else {
			callback(msgType, null);
		}
	}

	/**
	 * Typed GET. Unlike the other GET with a method name, the reply goes straight to fromJson2
	 * without XmlUtil.extractText, so it has to be JSON already.
	 */
	@Background
	void doHttpGetInBackground(int msgType, String url, String method, Map<String, Object> args, Type type) {
		if (isNetworkOk) {
			String s = HttpUtil.getWithParams(url, method, args);
			Object obj = JsonParser.fromJson2(s, type);
			callback(msgType, obj);
		} else {
			callback(msgType, null);
		}
	}

	/**
	 * Form POST whose raw response string is posted unparsed; it is reached through
	 * requestPostSingleStr.
	 */
	@Background
	void doHttpPostInBackground(int msgType, String url, Map<String, Object> args) {
		if (isNetworkOk) {
			String s = HttpUtil.postForm(url, args);
			callback(msgType, s);
		} else {
			callback(msgType, null);
		}
	}

	/**
	 * Entry points for callers that build their own url and args and want the raw reply text.
	 */
	public void requestGetSingleStr(int msgType, String url, Map<String, Object> args) {
		doHttpGetInBackground(msgType, url, args);
	}

	public void requestPostSingleStr(int msgType, String url, Map<String, Object> args) {
		doHttpPostInBackground(msgType, url, args);
	}

	/**
	 * Sends userId and channelId under bdUserId and channelId. deviceType is the integer 3 here,
	 * while getUpdateApp sends deviceType as the string "1".
	 */
	public void bindUserAndDevice(String userId, String channelId) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("bdUserId", userId);
		args.put("channelId", channelId);
		args.put("deviceType", 3);
		doWsInBackground(2131100195, centerWs, "BindUserAndDevice", args);
	}

	/**
	 * The only request sent to memberApi. The password goes into args exactly as given.
	 */
	public void login(String username, String password) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("username", username);
		args.put("password", password);
		doHttpGetInBackground(2131100106, memberApi, "Login", args);
	}

	/**
	 * Keys are sent exactly as written and mix naming styles (username, trueName, BasePhone,
	 * ValidationCode), so they have to be copied verbatim when changed.
	 */
	public void userRegister(String username, String password, String name, String cardId, String mobile, String code) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("username", username);
		args.put("password", password);
		args.put("trueName", name);
		args.put("cardId", cardId);
		args.put("BasePhone", mobile);
		args.put("ValidationCode", code);
		doWsInBackground(2131100122, centerWs, "UserRegister", args);
	}

	/**
	 * Method-name strings in this class, including their spelling, reach the server unchanged.
	 */
	public void getRegisterCode(String mobile) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("MobileNo", mobile);
		doWsInBackground(2131100121, centerWs, "SendMobielValidateNum", args);
	}

	/**
	 * Despite the parameter name, userId is sent under the FamilyId key.
	 */
	public void getFamilyList(int userId) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("FamilyId", userId);
		doWsInBackground(2131100095, centerWs, "GetUserFamilyList", args);
	}

	/**
	 * The today queries below all send the same pair, the saved hospital id and cure card, and
	 * differ only in server method and message type. They report on whatever card was last saved.
	 */
	public void getTodayOrder() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("cardNumber", infoFile.registCureCard().get());
		doWsInBackground(2131100159, centerWs, "GetResOrderListByCardNumber", args);
	}

	public void getTodayRegist() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("cardNumber", infoFile.registCureCard().get());
		doWsInBackground(2131100158, centerWs, "GetRegOrderListByCardNumber", args);
	}

	public void getTodayQueue() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("cardNumber", infoFile.registCureCard().get());
		doWsInBackground(2131100160, centerWs, "GetUserQUQUEINFOBycardNumber", args);
	}

	public void getTodayInspection() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("cardNumber", infoFile.registCureCard().get());
		doWsInBackground(2131100161, centerWs, "GetLIS_EXAMMASTERBycardNumber", args);
	}

	public void getTodayExamination() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("cardNumber", infoFile.registCureCard().get());
		doWsInBackground(2131100162, centerWs, "GetExaminationBycardNumber", args);
	}

	public void getTodaySummary() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("cardNumber", infoFile.registCureCard().get());
		doWsInBackground(2131100152, centerWs, "GetTodaySummary", args);
	}

	/**
	 * Sends the saved hospital with the given card; getInpatientTotalFeeResult instead queries by
	 * a numeric id alone.
	 */
	public void getInpatientTotalFee(String cardNo) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("cardNo", cardNo);
		doWsInBackground(2131100150, centerWs, "GetUserInpatientTotalBillByCardNo", args);
	}

	public void getInpatientTotalFeeResult(int id) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("id", id);
		doWsInBackground(2131100151, centerWs, "GetUserInpatientTotalBillById", args);
	}

	/**
	 * hospitalId is fixed at 0 and page size at 8. pageIndex is passed through unconverted, so
	 * whether pages start at 0 or 1 is up to the server.
	 */
	public void getOrderRecordList(int pageIndex) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", 0);
		args.put("pageIndex", pageIndex);
		args.put("pageSize", 8);
		doWsInBackground(2131100153, centerWs, "GetResOrderList", args);
	}

	/**
	 * Typed request: a fresh CancelOrderResultType on each call yields the Type for
	 * Result<String>, and that Type selects the fromJson2 overload.
	 */
	public void getCancelOrderResult(int id) {
		Map<String, Object> args = new HashMap<String, Object>();
		Type type = new CancelOrderResultType(this).getType();
		args.put("id", id);
		doWsInBackground(2131100156, centerWs, "GetCancelOrderResult", args, type);
	}

	public void getDoOrderResult(int id) {
		Map<String, Object> args = new HashMap<String, Object>();
		Type type = new DoOrderResultType(this).getType();
		args.put("id", id);
		doWsInBackground(R.id.msg_pay_get_doorder_result, centerWs, "GetCreateResOrderResult", args, type);
	}

	/**
	 * Office and hospital come from the saved registration preferences, not from arguments.
	 */
	public void getQueueInfo() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("Fid", infoFile.registOfficeId().get());
		args.put("Hid", infoFile.registHospitalId().get());
		doWsInBackground(2131100075, centerWs, "GetququeInfoByFid", args);
	}

	/**
	 * Counts with status 0; getAllNotifiction lists with status -1 and a page size of 10.
	 */
	public void getNewMsgCount() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("status", 0);
		doWsInBackground(2131100077, centerWs, "GetMessageCount", args);
	}

	public void getAllNotifiction(int pageindex) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("status", -1);
		args.put("pageIndex", pageindex);
		args.put("pageSize", 10);
		doWsInBackground(2131100076, centerWs, "GetMessageList", args);
	}

	public void getUpdateNotification(int id) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("id", id);
	    doWsInBackground(2131100078, centerWs, "UpdateMessage", args);
	}

	/**
	 * idArray is sent as one string under liststring, in whatever format the caller built.
	 */
	public void deleteMessages(String idArray) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("liststring", idArray);
		doWsInBackground(2131100079, centerWs, "DeleteMessageList", args);
	}

	/**
	 * Balance for the saved user id from the pay service, parsed as Result<Float> through
	 * EldatoBalanceType.
	 */
	public void getEldatoBalance() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("UserID", infoFile.infoUserId().get());
		Type type = new EldatoBalanceType(this).getType();
		doWsInBackground(R.id.msg_pay_get_balance_result, payWs, "getUserBalance", args, type);
	}

	/**
	 * amount travels as text in the Remark field through String.valueOf, so 12.5 becomes "12.5"
	 * and 10 becomes "10.0". The reply takes the untyped parseResult path.
	 */
	public void payEldatoBalance(int orderType, String orderNumber, double amount) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("UserID", infoFile.infoUserId().get());
		args.put("OrderType", orderType);
		args.put("OrderNumber", orderNumber);
		args.put("Remark", String.valueOf(amount));
		doWsInBackground(R.id.msg_pay_pay_result, payWs, "BalancePayment", args);
	}

	public void getUpdateApp() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("updateno", Constants.LOCAL_VERSION_CODE);
		args.put("deviceType", "1");
		doWsInBackground(2131100111, centerWs, "GetAppUpdateLog", args);
	}

	public void getCardList(int familyId) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("FamilyId", familyId);
		doWsInBackground(2131100080, centerWs, "GetUserFamilyList_CardList", args);
	}

	public void getCardListByHidFid(int hid, int familyId) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("Hid", hid);
		args.put("FamilyId", familyId);
		doWsInBackground(2131100081, centerWs, "GetUserFamilyList_CardListByHid", args);
	}

	/**
	 * Same as addUserFamily except for FamilyId, which picks the record to update. Both take
	 * UserId from preferences.
	 */
	public void editFamily(int familyId, String familyName, String familyPhone, int hasIdCard,
			String familyCard, String familyShip, String familySex) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("UserId", infoFile.infoUserId().get());
		args.put("FamilyId", familyId);
		args.put("FamilyName", familyName);
		args.put("FamilyPhone", familyPhone);
		args.put("HasIDCard", hasIdCard);
		args.put("FamilyCard", familyCard);
		args.put("FamilySex", familySex);
		args.put("FamilyShip", familyShip);
		doWsInBackground(2131100124, centerWs, "UpdateUserFamily", args);
	}

	public void addUserFamily(String familyName, String familyPhone, int hasIdCard,
			String familyCard, String familyShip, String familySex) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("UserId", infoFile.infoUserId().get());
		args.put("FamilyName", familyName);
		args.put("FamilyPhone", familyPhone);
		args.put("HasIDCard", hasIdCard);
		args.put("FamilyCard", familyCard);
		args.put("FamilySex", familySex);
		args.put("FamilyShip", familyShip);
		doWsInBackground(2131100107, centerWs, "AddUserFamily", args);
	}

	public void getOfficeDetail(int hid, int fid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("HID", hid);
		args.put("FID", fid);
		doWsInBackground(2131100088, centerWs, "GetOfficeDetail", args);
	}

	/**
	 * getOfficeDoctor and getRegistDoctor send identical arguments and differ only in server
	 * method and message type, so their replies reach different handler branches.
	 */
	public void getOfficeDoctor(int hid, int fid, int page, int pageSize) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("HID", hid);
		args.put("FID", fid);
		args.put("pageIndex", page);
		args.put("pageSize", pageSize);
		doWsInBackground(2131100125, centerWs, "GetOfficeDoctorByPage", args);
	}

	public void getRegistDoctor(int hid, int fid, int page, int pageSize) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("HID", hid);
		args.put("FID", fid);
		args.put("pageIndex", page);
		args.put("pageSize", pageSize);
		doWsInBackground(2131100093, centerWs, "GetOfficeDoctor_Register", args);
	}

	/**
	 * This overload asks for the whole list with HOpen 0 and no paging. The next one adds
	 * PageIndex and a fixed PageSize of 10, under a different method and message type.
	 */
	public void getHospitals(int hcid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("HCID", hcid);
		args.put("HOpen", 0);
		doWsInBackground(R.id.getDate, centerWs, "GetHospitalList", args);
	}

	public void getHospitals(int hcid, int page) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("HCID", hcid);
		args.put("HOpen", 0);
		args.put("PageIndex", page);
		args.put("PageSize", 10);
		doWsInBackground(2131100086, centerWs, "GetHospitalListByPage", args);
	}

	public void getHospitalInfo(int hid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("HID", hid);
		doWsInBackground(R.id.get_hospital_success, centerWs, "GetHospitalDetail", args);
	}

	public void getDoctore(int did) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("DID", did);
		doWsInBackground(2131100096, centerWs, "GetDoctorDetail", args);
	}

	/**
	 * userId is sent as FamilyID. getBindCardResult queries by card number and hospital instead.
	 */
	public void bindCureCard(int hid, int userId, String card, String trueName) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("FamilyID", userId);
		args.put("CardNO", card);
		args.put("hospitalId", hid);
		args.put("trueName", trueName);
		doWsInBackground(2131100097, centerWs, "BindCard", args);
	}

	public void getBindCardResult(int hid, String cardNo){
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("CardNo", cardNo);
		args.put("hospitalId", hid);
		doWsInBackground(2131100098, centerWs, "getBindCardResult", args);
	}

	/**
	 * Sends both the saved user id and the given userId, the latter under FamilyId.
	 */
	public void getCureCardList(int hid, int userId) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("HID", hid);
		args.put("UserId", infoFile.infoUserId().get());
		args.put("FamilyId", userId);
		doWsInBackground(2131100099, centerWs, "GetCardList", args);
	}

	public void getRegistResult(int registType, String registNo) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("registType", registType);
		args.put("registNo", registNo);
		doWsInBackground(R.id.msg_regist_regist_result, centerWs, "getRegistResult", args);
	}

	/**
	 * Both record lists send hospitalID 0 with caller-chosen paging and differ only in method and
	 * message type.
	 */
	public void getRegistRecordOffice(int page, int pageSize) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalID", 0);
		args.put("PageIndex", page);
		args.put("PageSize", pageSize);
		doWsInBackground(2131100116, centerWs, "getPublicRegList_username", args);
	}

	public void getRegistRecordDoctor(int page, int pageSize) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalID", 0);
		args.put("PageIndex", page);
		args.put("PageSize", pageSize);
		doWsInBackground(2131100117, centerWs, "getUserOrderList_username", args);
	}

	public void changePassword(String oldPassword, String newPassword) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("username", infoFile.infoUsername().get());
		args.put("oldPassword", oldPassword);
		args.put("newPassword", newPassword);
		doWsInBackground(R.id.modify_password_result, centerWs, "editPassword", args);
	}

	/**
	 * Contact phone and email come from preferences, not from the caller.
	 */
	public void AddOpinion(String content) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("userId", infoFile.infoUserId().get());
		args.put("content", content);
		args.put("phone", infoFile.infoPhone().get());
		args.put("email", infoFile.infoEmail().get());
		doWsInBackground(R.id.addSuggest, centerWs, "AddOpinion", args);
	}

	/**
	 * The schedule queries read the hospital from preferences and pass the office id under cid.
	 * The _1 and _2 method names are separate server methods with separate message types.
	 */
	public void getDoctorOrderOffice(int fid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("cid", fid);
		doWsInBackground(2131100172, centerWs, "GetRegApptOfficeInfo_2", args);
	}

	public void getCommonOrder(int fid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("cid", fid);
		doWsInBackground(2131100165, centerWs, "GetRegApptOfficeInfo_1", args);
	}

	/**
	 * date and sumtimerange are passed as the given strings, with no formatting here.
	 */
	public void getDoctorOrderOfficeByDate(int cid, String date, String type) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("cid", cid);
		args.put("date", date);
		args.put("sumtimerange", type);
		doWsInBackground(2131100180, centerWs, "GetRegApptOfficeByDate_2", args);
	}

	public void getCommonOrderByDate(int cid, String date, String type) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("cid", cid);
		args.put("date", date);
		args.put("sumtimerange", type);
		doWsInBackground(2131100179, centerWs, "GetRegApptOfficeByDate_1", args);
	}

	public void getOrderDate(int fid, int did, int cid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("fid", fid);
		args.put("did", did);
		args.put("cid", cid);
		doWsInBackground(2131100176, centerWs, "GetRegApptDate", args);
	}

	/**
	 * GroupName is the fixed string jzk; only the hospital id varies.
	 */
	public void getAddCureCardREX(int hid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("Hid", hid);
		args.put("GroupName", "jzk");
		doWsInBackground(2131100189, centerWs, "GetHospSettingBy_GroupName_HId", args);
	}

	/**
	 * Passes null rather than an empty map, unlike getHelpList, so HttpUtil.callWebService
	 * receives null args.
	 */
	public void getOpenHospitalCity() {
		doWsInBackground(2131100182, centerWs, "GetOpenHospitalCity", null);
	}

	public void getCityId(String cityName) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("cityName", cityName);
		doWsInBackground(2131100183, centerWs, "GetCidByCName", args);
	}

	public void getHelpList() {
		HashMap<String, Object> args = new HashMap<String, Object>();
		doWsInBackground(2131100184, centerWs, "GetHelpCategory", args);
	}

	public void getHelpContent(int id) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("id", id);
		doWsInBackground(2131100185, centerWs, "GetHelp", args);
	}

	/**
	 * Typed as Result<String> through FindPasswordCodeType. changePassowrdByCode sends the phone,
	 * the new password and a code under validationCode.
	 */
	public void getFindPasswordCode(String tel) {
		Map<String, Object> args = new HashMap<String, Object>();
		Type type = new FindPasswordCodeType(this).getType();
		args.put("cellPhone", tel);
		doWsInBackground(R.id.getFindPasswordCode, centerWs, "FindPassword", args, type);
	}

	public void changePassowrdByCode(String tel, String newPassword, String code) {
		Map<String, Object> args = new HashMap<String, Object>();
		Type type = new ChangePasswordType(this).getType();
		args.put("cellPhone", tel);
		args.put("newPassword", newPassword);
		args.put("validationCode", code);
		doWsInBackground(R.id.changePassowrdByCode, centerWs, "ChangePasswordWithValidationCode", args, type);
	}

	/**
	 * Unlike the family methods, no UserId is added here.
	 */
	public void updateUserInfo(String idCard, String name) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("cardId", idCard);
		args.put("trueName", name);
		doWsInBackground(2131100188, centerWs, "UpdateUserInfo", args);
	}

	/**
	 * The category argument is sent under name, while the category key is always the empty string.
	 * Page size is fixed at 8.
	 */
	public void getPriceList(int type, String category, int pageIndex) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("type", type);
		args.put("category", "");
		args.put("name", category);//查询条件
		args.put("pageIndex", pageIndex);
		args.put("pageSize", 8);
		doWsInBackground(R.id.msg_price_query_result, centerWs, "GetHospitalPriceList", args);
	}

	/**
	 * selectAll is fixed at 1 and the page size at 10.
	 */
	public void getFirstOfficeListPage(int pageIndex) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("selectAll", 1);
		args.put("pageIndex", pageIndex);
		args.put("pageSize", 10);
		doWsInBackground(R.id.get_departments_success, centerWs, "GetFirstOfficeListPage", args);
	}

	public void getHospitalOfficeList(int firstOfficeId) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("firstOfficeId", firstOfficeId);
		doWsInBackground(R.id.get_child_success, centerWs, "GetHospitalOfficeList", args);
	}

	/**
	 * All five values come from the caller, including the hospital, unlike most methods here.
	 */
	public void getHospitalAnnouncement(int hospitalId, int noticeType, int noticeTop, int pageIndex, int pageSize) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", hospitalId);
		args.put("noticeType", noticeType);
		args.put("noticeTop", noticeTop);
		args.put("pageIndex", pageIndex);
		args.put("pageSize", pageSize);
		doWsInBackground(2131100134, centerWs, "GetHospitalNoticeByPage", args);
	}

	public void getBuildings() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		doWsInBackground(2131100137, centerWs, "GetHospitalBuilding", args);
	}

	public void getHospitalFloor(int buildingId) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("buildingId", buildingId);
		doWsInBackground(2131100128, centerWs, "GetHospitalFloor", args);
	}

	public void getQuestionRights(String cardNo, int checkType) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("cardNo", cardNo);
		args.put("checkType", checkType);
		doWsInBackground(2131100144, centerWs, "GetEvalutionCheckRight", args);
	}

	public void getQuestionRightsResult(int id) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("id", id);
		doWsInBackground(2131100145, centerWs, "GetPjQuestionnaire", args);
	}

	/**
	 * Page size is fixed at 20 for questionnaire items.
	 */
	public void getQuestionContent(int questionnaireInnerId, int pageIndex) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("questionnaireInnerId", questionnaireInnerId);
		args.put("pageIndex", pageIndex);
		args.put("pageSize", 20);
		doWsInBackground(2131100146, centerWs, "GetPjEvalutionItemList", args);
	}

	/**
	 * evaluationCode goes under the same checkType key that getQuestionRights uses.
	 */
	public void submitAnswer(String cardNumber, String answer, int evaluationCode) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("cardNumber", cardNumber);
		args.put("answer", answer);
		args.put("checkType", evaluationCode);
		doWsInBackground(2131100147, centerWs, "SubmitEvalution", args);
	}

	public void getUnionOrderInfo(int unionOrderInfoId) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("UnionOrderInfoId", unionOrderInfoId);
		doWsInBackground(R.id.msg_pay_get_union_order_info, payWs, "GetUnionOrderState", args);
	}

	public void getEvaluate(int hid, int type, int department, int doctor, int page) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("HID", hid);
		args.put("CType", type);
		args.put("FID", department);
		args.put("DID", doctor);
		args.put("PageIndex", page);
		args.put("PageSize", 10);
		doWsInBackground(2131100091, centerWs, "GetCommentPageList", args);
	}

	/**
	 * Typed as Result<String> through CancelOrderType; the order id goes under id.
	 */
	public void cancelOrder(int orderId) {
		Map<String, Object> args = new HashMap<String, Object>();
		Type type = new CancelOrderType(this).getType();
		args.put("id", orderId);
		doWsInBackground(2131100154, centerWs, "CancelResOrderByUser", args, type);
	}

	/**
	 * Parsed as Result<Integer> through DoOrderType. payMode is fixed at 0, and the hospital comes
	 * from preferences.
	 */
	public void doOrder(int userId, int cardId, int orderId) {
		Map<String, Object> args = new HashMap<String, Object>();
		Type type = new DoOrderType(this).getType();
		args.put("familyId", userId);
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("cardId", cardId);
		args.put("apptId", orderId);
		args.put("payMode", 0);
		doWsInBackground(R.id.msg_pay_do_order_result, centerWs, "CreateResOrder", args, type);
	}

	public void delOrderRecord(int id) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("id", id);
		doWsInBackground(2131100192, centerWs, "DeleteResRecord", args);
	}

	public void delRegistRecord(int id) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("id", id);
		doWsInBackground(2131100193, centerWs, "DeleteRegRecord", args);
	}

	/**
	 * The three float scores are sent as text, so 4.5f becomes "4.5" and 5f becomes "5.0". The
	 * user id comes from preferences.
	 */
	public void addEvaluate(int hid, int fid, int did, int type, float a, float b, float c, String con) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("HID", hid);
		args.put("FID", fid);
		args.put("DID", did);
		args.put("CType", type);
		args.put("ConditionScore", String.valueOf(a));
		args.put("EquipmentScore", String.valueOf(b));
		args.put("ServiceScore", String.valueOf(c));
		args.put("Contents", con);
		args.put("UserId", infoFile.infoUserId().get());
		doWsInBackground(R.id.addEvaluate, centerWs, "AddComment", args);
	}

	/**
	 * orderAmt is sent as text in the same way, so 9.9f gives "9.9". The reply is parsed as
	 * Result<Integer> through CreateUnionOrderType.
	 */
	public void createUnionOrder(String orderNum, int orderType, float orderAmt) {
		Map<String, Object> args = new HashMap<String, Object>();
		Type type = new CreateUnionOrderType(this).getType();
		args.put("ordernum", orderNum);
		args.put("ordertype", orderType);
		args.put("orderamt", String.valueOf(orderAmt));
		doWsInBackground(R.id.msg_pay_create_union_pay_order, payWs, "CreateUnionOrder", args, type);
	}

	/**
	 * Parsed as Result<Void> through CancelLockType, so the payload slot is Void. type and id go
	 * under registType and registNo.
	 */
	public void cancelLock(int type, String id) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("registType", type);
		args.put("registNo", id);
		Type d = new CancelLockType(this).getType();
		doWsInBackground(R.id.msg_regist_cancel_lock_result, centerWs, "cancelSuoHao", args, d);
	}

	/**
	 * Starts a background download. The receiver gets the saved file's absolute path, or null when
	 * offline or when HttpUtil.downloadFile returns null.
	 */
	public void downLoad(int type, String url, String savePath) {
		downLoadInBackground(type, url, savePath);
	}

	@Background
	void downLoadInBackground(int type, String url, String savePath) {
		if (isNetworkOk) {
			File file = HttpUtil.downloadFile(url, savePath);
			String path = file == null ? null : file.getAbsolutePath();
			callback(type, path);
		} else {
			callback(type, null);
		}
	}

	public void DownLoadAPK(Context context, String urlString, String appName) {
		DownLoadAPKBackground(context, urlString, appName);
	}

	/**
	 * Picks the target file under external storage and posts a 0% notification. It then streams
	 * the body with downloadUpdateFile. After a non-empty download it marks the notification done
	 * and launches the login screen and then the package installer. Any exception shows the
	 * failure text and deletes the partial file.
	 */
	@Background
	public void DownLoadAPKBackground(final Context context, String urlString, String appName) {
		File mUpdateFile = null;
		File fileDir = null;
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent pending = PendingIntent.getActivity(
				context, 0, new Intent(), 0);

		Notification notification = new Notification();
		// FLAG_NO_CLEAR keeps the in-progress notification from being swiped away. It is replaced
		// by FLAG_AUTO_CANCEL on success or failure.
		notification.flags = Notification.FLAG_NO_CLEAR;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			fileDir = new File(Environment.getExternalStorageDirectory(),
					"eldato/downLoad");
			// The file name is everything after the last slash of the URL, so a/b/app.apk gives
			// app.apk. A URL without a slash yields the whole string, since lastIndexOf returns
			// -1.
			final String fileName = urlString.substring(urlString
					.lastIndexOf("/") + 1);//获取文件名
			mUpdateFile = new File(fileDir.getPath(), fileName);
		} else {
			Log.e("download", Environment.getExternalStorageState());
		}
		notification.icon = R.drawable.icon;

		notification.tickerText = "\u5f00\u59cb\u4e0b\u8f7d";
		notification.setLatestEventInfo(context, appName,
				"0%", pending);
		// Notification id 0 is reused for every update, so each notify replaces the same entry
		// instead of adding a new one.
		notificationManager.notify(0, notification);
		try {
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			// The file is created only if absent; downloadUpdateFile then opens it without append,
			// so an older copy is overwritten.
			if (!mUpdateFile.exists()) {
				mUpdateFile.createNewFile();
			}
			long downloadSize = downloadUpdateFile(context, urlString,
					mUpdateFile, notificationManager, notification,
					pending, appName);
			// Only a positive byte count counts as success. With zero bytes neither the done nor
			// the failure update is posted, and the ongoing notification stays.
			if (downloadSize > 0) {
				pending = PendingIntent.getActivity(
						context, 0, new Intent(), 0);
				notification.defaults = Notification.DEFAULT_SOUND;
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notification.setLatestEventInfo(context, appName,
						"\u4e0b\u8f7d\u5b8c\u6210\u3002", pending);
				notificationManager.notify(0, notification);
				// The login screen receives exit=true first. The installer VIEW intent follows
				// with the package-archive MIME type and FLAG_ACTIVITY_NEW_TASK, which lets it
				// start from a context that is not an Activity.
				Intent intent = new Intent(context, UserLoginActivity_.class);
				intent.putExtra("exit", true);
				context.startActivity(intent);
				Intent i = new Intent();
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setAction(android.content.Intent.ACTION_VIEW);
				i.setDataAndType(Uri.fromFile(mUpdateFile),
						"application/vnd.android.package-archive");
				context.startActivity(i);
			}
		} catch (Exception e) {
			// Exceptions from creating the directory or file, from the connection, from the 404
			// check or from the stream all land here. The partial file is removed so that an
			// incomplete package is not left on storage.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(context, appName,
					"下载失败。", pending);
			notificationManager.notify(0, notification);
			if (mUpdateFile != null) {
				mUpdateFile.delete();
			}
		}
	}

	/**
	 * 下载文件到saveFile，每增加10%更新一次通知栏
	 * @param urlString
	 *            下载的链接服务器资源
	 * @param saveFile
	 *            存放下载内容的文件
	 */
	public long downloadUpdateFile(Context context, String urlString,
			File saveFile, NotificationManager notificationManager,
			Notification notification, PendingIntent pending, String appName)
			throws Exception {
		// updateCount is the last progress threshold reported, and down_step is how much it grows
		// per notification.
		int down_step = 10;// 提示step
		int totalSize;// 文件总大小
		long downloadCount = 0;// 已经下载好的大小
		int updateCount = 0;// 已经提示的进度

		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		HttpURLConnection httpConnection = null;
		try {
			URL url = new URL(urlString);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setRequestProperty("User-Agent",
					"PacificHttpClient");
			httpConnection.setConnectTimeout(10000);// 设置连接超时时间
			httpConnection.setReadTimeout(20000);// 设置读取超时时间
			// The length comes from the response header and is the divisor for every percentage
			// below.
			totalSize = httpConnection.getContentLength();
			// Only 404 is rejected explicitly; any other status goes on to getInputStream.
			if (httpConnection.getResponseCode() == 404) {
				throw new Exception("fail!");
			}
			inputStream = httpConnection.getInputStream();
			outputStream = new FileOutputStream(saveFile, false);// 文件存在则覆盖掉
			byte buffer[] = new byte[1024 * 4];
			int readsize = 0;
			// read returns -1 at end of stream, which ends the loop. Each chunk of up to 4 KB is
			// written before progress is checked.
			while ((readsize = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, readsize);
				downloadCount += readsize;// 时时获取下载到的大小

				/**
				 * 每次增张10%
				 */
				if (updateCount == 0 || (int) (downloadCount * 100L / totalSize) - down_step > updateCount) {

					// The first chunk always notifies; after that a notify happens once the
					// percentage exceeds updateCount + 10. With totalSize 100000, 4096 bytes shows
					// 4% and sets updateCount to 10. The next notify comes at 21% and sets 20, the
					// next at 31%. updateCount grows by 10 each time even when the percentage
					// jumped further. The 100L factor keeps the product in long arithmetic.
					updateCount += down_step;
					// 改变通知栏
					notification.setLatestEventInfo(context, "\u6b63\u5728\u4e0b\u8f7d "
							+ appName, ((int) (downloadCount * 100L / totalSize))
							+ "%", pending);
					notificationManager.notify(0, notification);
				}
			}
		} finally {
			// Cleanup runs on success and on failure alike, and exceptions still propagate to
			// DownLoadAPKBackground.
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
			if (inputStream != null) {
				inputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}
		}
		// Total bytes written, which the caller compares with zero.
		return downloadCount;
	}

	/**
	 * The Regist, Queue and Order variants below mirror one another. Each has _1 and _2 method
	 * names, takes hid from preferences, sends the office id under cid and has its own message
	 * type.
	 */
	public void getCommonRegist(int fid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("cid", fid);
		doWsInBackground(2131100164, centerWs, "GetRegOfficeInfo_1", args);
	}

	public void getCommonQueue(int fid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("cid", fid);
		doWsInBackground(2131100166, centerWs, "GetQueueOfficeInfo_1", args);
	}

	public void getDoctorRegistOffice(int fid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("cid", fid);
		doWsInBackground(R.id.getSchedule, centerWs, "GetRegOfficeInfo_2", args);
	}

	public void getDoctorQueueOffice(int fid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("cid", fid);
		doWsInBackground(2131100174, centerWs, "GetQueueOfficeInfo_2", args);
	}

	public void getOrderTypeInfo() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		doWsInBackground(2131100168, centerWs, "GetRegApptPage", args);
	}

	public void getQueueTypeInfo() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		doWsInBackground(2131100169, centerWs, "GetQueuePage", args);
	}

	public void getRegistTypeInfo() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		doWsInBackground(2131100167, centerWs, "GetRegPage", args);
	}

	/**
	 * hftId goes under depthospid and row under cid. getOrderDoctorByDate sends its doctorId
	 * argument under the same depthospid key.
	 */
	public void getRegDoctorInfo(String hftId, int row) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("depthospid", hftId);
		args.put("cid", row);
		doWsInBackground(R.id.getScheduleByOffice, centerWs, "GetRegDoctorInfo", args);
	}

	public void getQueueDoctorInfo(String hftId, int row) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("depthospid", hftId);
		args.put("cid", row);
		doWsInBackground(2131100175, centerWs, "GetQueueDoctorInfo", args);
	}

	public void getOrderDoctorInfo(String hftId, int row) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("depthospid", hftId);
		args.put("cid", row);
		doWsInBackground(2131100173, centerWs, "GetRegApptDoctorInfo", args);
	}

	public void getOrderDoctorByDate(int row, String doctorId, String date, String type) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("depthospid", doctorId);
		args.put("cid", row);
		args.put("date", date);
		args.put("sumtimerange", type);
		doWsInBackground(2131100181, centerWs, "GetRegApptDoctorInfoByDate", args);
	}

	/**
	 * officeId goes under fid, doctorId under did and row under cid; the key names differ from the
	 * parameter names.
	 */
	public void getOrderTime(int officeId, int doctorId, String date, String type, int row) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("fid", officeId);
		args.put("did", doctorId);
		args.put("date", date);
		args.put("sumtimerange", type);
		args.put("cid", row);
		doWsInBackground(2131100177, centerWs, "GetRegApptTimeRange", args);
	}

	public void getOrderAllDate(int row) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hid", infoFile.registHospitalId().get());
		args.put("cid", row);
		doWsInBackground(2131100178, centerWs, "GetCanRegDate", args);
	}

	public void getRegistNo(int registType, String cardNo, int queueId) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("registType", registType);
		args.put("cardNO", cardNo);
		args.put("queueID", queueId);
		args.put("hospitalID", infoFile.registHospitalId().get());
		doWsInBackground(R.id.msg_regist_tradeno_result, centerWs, "doPreRegist", args);
	}

	/**
	 * The cardNo argument is sent under registNo, the same key that getRegistResult and cancelLock
	 * use.
	 */
	public void getLockResult(int registType, String cardNo) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("registType", registType);
		args.put("registNo", cardNo);
		doWsInBackground(R.id.msg_regist_lock_result, centerWs, "getPreRegistResult", args);
	}

	/**
	 * This list uses hospitalID, while getExaminationList and getExaminationType use hospId, so
	 * keys differ per server method.
	 */
	public void getInspectionList(int pageIndex, int hid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalID", hid);
		args.put("PageIndex", pageIndex);
		args.put("PageSize", 8);
		doWsInBackground(2131100101, centerWs, "getExam_username", args);
	}

	/**
	 * Typed as Result<String> through SheetDetailType; the hospital key here is hId.
	 */
	public void getSheetDetail(String guid, int hid){
		Map<String, Object> args = new HashMap<String, Object>();
		Type type = new SheetDetailType(this).getType();
		args.put("guid", guid);
		args.put("hId", hid);
		doWsInBackground(2131100103, centerWs, "GetExamHTMLBy_GUID_HId", args, type);
	}

	public void getExaminationList(int pageIndex, int hid, String type) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospId", hid);
		args.put("PageIndex", pageIndex);
		args.put("type", type);
		args.put("PageSize", 8);
		doWsInBackground(2131100102, centerWs, "GetExaminationByPageByType", args);
	}

	public void getExaminationType(int hid) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospId", hid);
		doWsInBackground(2131100196, centerWs, "GetExaminationType", args);
	}

	/**
	 * The key ID is upper case here. The reply is typed as Result<String> through
	 * ExaminationDetailType.
	 */
	public void getExaminationDetail(int id) {
		Map<String, Object> args = new HashMap<String, Object>();
		Type type = new ExaminationDetailType(this).getType();
		args.put("ID", id);
		doWsInBackground(2131100104, centerWs, "GetUserExamination", args, type);
	}

	/**
	 * Pay-service list with a fixed page size of 8. AddAccountRecharge sends its float amount as
	 * text, so 50f gives "50.0".
	 */
	public void getRecharges(int type, int pageIndex) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("type", type);
		args.put("pageIndex", pageIndex);
		args.put("pageSize", 8);
		doWsInBackground(2131100143, payWs, "GetOrderRechargeList", args);
	}

	public void AddAccountRecharge(float money) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("rechargeMoney", String.valueOf(money));
		doWsInBackground(2131100142, payWs, "AddAccountRecharge", args);
	}

	/**
	 * Sends both the saved hospital and user id, with a fixed page size of 8. getInventoryDetail
	 * fetches one entry by dailyId as Result<String>.
	 */
	public void getInventoryList(int pageIndex) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("hospitalId", infoFile.registHospitalId().get());
		args.put("UserID", infoFile.infoUserId().get());
		args.put("PageIndex", pageIndex);
		args.put("PageSize", 8);
		doWsInBackground(2131100139, centerWs, "GetUserInpatientDailyBillListBypage", args);
	}

	public void getInventoryDetail(int dailyId) {
		Map<String, Object> args = new HashMap<String, Object>();
		Type type = new InventoryDetailType(this).getType();
		args.put("dailyId", dailyId);
		doWsInBackground(2131100140, centerWs, "GetUserInpatientDailyBill", args, type);
	}

	/**
	 * The ErrorLog is serialized to one JSON string by JsonParser.toJson2 and sent as a single
	 * argument. Like every request, it is skipped with a null callback when offline.
	 */
	public void commitErrorLog(ErrorLog log) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("apperrorLog_json", JsonParser.toJson2(log));
		doWsInBackground(2131100194, centerWs, "createAppErrorLog", args);
	}
}
