/*
 * Turns server responses into the app's entity objects. Most callers go through the static
 * parseResult, which reads the reply's stateCode and message, uses the integer key to pick one
 * instance parser for the "content" field, and stores that parser's output in a Result. The
 * instance parsers read every field through the static optString, optInt, optDouble and optBoolean
 * helpers. Because of those helpers, an absent or JSON-null key becomes null, 0, 0.0 or false
 * instead of an exception. Separately, fromJson3, fromJson2 and toJson2 convert between JSON text
 * and objects using one lazily built Gson that is shared across calls.
 */
package com.eldato.util;

import com.eldato.R;
import com.eldato.data.entity.AddCureCardREG;
import com.eldato.data.entity.City;
import com.eldato.data.entity.CureCard;
import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Evaluate;
import com.eldato.data.entity.ExamType;
import com.eldato.data.entity.Family;
import com.eldato.data.entity.Hospital;
import com.eldato.data.entity.HospitalAnnouncement;
import com.eldato.data.entity.HospitalMap;
import com.eldato.data.entity.Inspection;
import com.eldato.data.entity.Inventory;
import com.eldato.data.entity.Notification;
import com.eldato.data.entity.Office;
import com.eldato.data.entity.OfficeBase;
import com.eldato.data.entity.OrderRecord;
import com.eldato.data.entity.PriceList;
import com.eldato.data.entity.QuestionContent;
import com.eldato.data.entity.QuestionOption;
import com.eldato.data.entity.QuestionTitle;
import com.eldato.data.entity.Queue;
import com.eldato.data.entity.QueueInfo;
import com.eldato.data.entity.Recharge;
import com.eldato.data.entity.RegistRecord;
import com.eldato.data.entity.RegistType;
import com.eldato.data.entity.Result;
import com.eldato.data.entity.Schedule;
import com.eldato.data.entity.TodaySummary;
import com.eldato.data.entity.TypeInfo;
import com.eldato.data.entity.UpdateLog;
import com.eldato.data.entity.UserHelpBook;
import com.eldato.data.entity.UserInfo;
import com.eldato.data.entity.UsmpayPacket;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对请求返回结果JSON数据解析
 */
public class JsonParser {

	/**
	 * Shared Gson built on first use by buildGson; being static, every caller of the three Gson
	 * helpers gets the same null-serializing, date-formatted configuration.
	 */
	private static Gson gson;
	
	/**
	 * Created on first use in getInstance; the parsers keep no fields of their own, so one
	 * instance serves every parseResult call.
	 */
	private static JsonParser instance;

	/**
	 * 获取单例
	 * @return
	 */
	public static JsonParser getInstance() {
		// Created on the first call; since the instance holds no state, which instance a caller
		// receives never changes a parse result.
		if (instance == null)
			instance = new JsonParser();
		return instance;
	}

	/**
	 * 将json字符串转为对象
	 * @param <T>
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static <T> T fromJson3(String json, Class<T> clazz) {
		// Any Gson failure, such as malformed JSON or a field type mismatch, is swallowed here, so
		// a null return means both "nothing to parse" and "could not parse"; Gson itself also
		// returns null for null or empty input.
		T obj = null;
		try {
			obj = buildGson().fromJson(json, clazz);
		} catch (Exception e) {

		}
		return obj;
	}

	/**
	 * 将json字符串转为对象或列表，type 为Type
	 * @param <T>
	 * @param json
	 * @param type
	 * @return
	 */
	public static <T> T fromJson2(String json, Type type) {
		// Same swallow-and-return-null contract as fromJson3, but takes a Type so parameterized
		// targets such as a List of an entity keep their element type during conversion.
		T t = null;
		try {
			t = buildGson().fromJson(json, type);
		} catch (Exception e) {

		}
		return t;
	}

	/**
	 * 将对象转为json字符串
	 * @param src
	 * @return
	 */
	public static String toJson2(Object src) {
		// Unlike the two readers, exceptions from Gson propagate to the caller here. Because the
		// shared Gson uses serializeNulls, null fields are written out as JSON null instead of
		// being dropped, and Date fields are written in the yyyy-MM-dd HH:mm:ss pattern.
		return buildGson().toJson(src);
	}

	/**
	 * 创建gson解析器
	 * @return
	 */
	private static Gson buildGson() {
		// Built once and then reused; the date pattern set here applies to Date fields when
		// reading and when writing, and matches the pattern the hand-written parsers below pass to
		// SimpleDateFormat.
		if (gson == null) {
			gson = new GsonBuilder().serializeNulls()
					.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		}
		return gson;
	}

	/**
	 * Returns 0 when the key is absent or holds JSON null, because isNull covers both cases;
	 * otherwise it delegates to JSONObject.optDouble, which yields NaN for a value that is neither
	 * a number nor numeric text.
	 */
	public static double optDouble(JSONObject obj, String key) {
		double d = 0;
		if (obj.isNull(key)) {
			return d;
		} else {
			d = obj.optDouble(key);
			return d;
		}
	}

	/**
	 * Absent or JSON-null keys give false; a present value goes through JSONObject.optBoolean,
	 * which accepts a boolean or a string reading true or false and gives false for anything else.
	 */
	public static boolean optBoolean(JSONObject obj, String key) {
		boolean b = false;
		if (obj.isNull(key)) {
			return b;
		} else {
			b = obj.optBoolean(key);
			return b;
		}
	}

	/**
	 * String safe
	 * 
	 * @param obj
	 * @param key
	 * @return
	 */
	private static String optString(JSONObject obj, String key) {
		// Returns null, not an empty string, for an absent or JSON-null key; calling
		// JSONObject.optString directly, as parseResult does for several keys, gives an empty
		// string for a missing key instead. A present number comes back as its text, e.g. 12
		// becomes "12".
		if (obj.isNull(key)) {
			return null;
		} else {
			return obj.optString(key);
		}
	}

	/**
	 * Int safe
	 * 
	 * @param obj
	 * @param key
	 * @return
	 */
	private static int optInt(JSONObject obj, String key) {
		// Absent or JSON-null keys give 0, and JSONObject.optInt also gives 0 for a non-numeric
		// value, so a real 0 cannot be told from a missing field. Like the other helpers it needs
		// a non-null obj: a null element from optJSONObject makes obj.isNull throw
		// NullPointerException.
		if (obj.isNull(key)) {
			return 0;
		} else {
			return obj.optInt(key);
		}
	}

	/**
	 * 解析评论列表
	 * @param array
	 * @return
	 * @throws ParseException
	 */
	private List<Evaluate> parseEvaluates(JSONArray array) throws ParseException {
		// Returns an empty list, never null, for a null array. Each element must be a JSON object
		// whose _adddate is text in yyyy-MM-dd HH:mm:ss. A missing or differently formatted date
		// throws out of the loop, so one bad entry discards the whole list, and parseResult then
		// leaves the content unset.
		List<Evaluate> list = new ArrayList<>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; i++) {
				JSONObject obj = array.optJSONObject(i);
				// 评论人姓名
				String name = optString(obj, "_truename");
				// 评论时间
				String strDate = optString(obj, "_adddate");
				// 时间格式
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				// 解析时间
				Date date = format.parse(strDate);
				// 评论内容
				String content = optString(obj, "_contents");

				Evaluate evaluate = new Evaluate();
				evaluate.setName(name);
				evaluate.setDate(date);
				evaluate.setContent(content);
				list.add(evaluate);
			}
			return list;
		} else {
			return list;
		}
	}

	/**
	 * 解析家庭信息
	 * 
	 * @param array
	 * @return
	 */
	private List<Family> parseFamilies(JSONArray array) {
		// Builds one Family per element and, from that element's _cardvalidatelist, the CureCards
		// it owns. Returns an empty list for a null array.
		List<Family> list = new ArrayList<>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; i++) {
				JSONObject obj = array.optJSONObject(i);
				// 家庭成员id
				int familyId = optInt(obj, "_familyid");
				// 家庭成员名称
				String familyName = optString(obj, "_familyname");
				// 家庭成员年龄
				int familyAge = optInt(obj, "_familyage");
				// 家庭成员生日
				String familyBir = optString(obj, "_familybir");
				// 家庭成员性别
				String familySex = optString(obj, "_familysex");
				// 家庭成员关系
				String familyShip = optString(obj, "_familyship");
				// 家庭成员电话
				String familyPhone = optString(obj, "_familyphone");
				// 家庭成员名下卡信息
				String familyCard = optString(obj, "_familycard");
				// 卡信息列表
				JSONArray cardArray = obj.optJSONArray("_cardvalidatelist");
				// A fresh list per member, so each Family owns its own cards; a member without
				// _cardvalidatelist gets this empty list, never null.
				List<CureCard> cardList = new ArrayList<>();
				if (cardArray != null) {
					int cardLen = cardArray.length();
					for (int j = 0; j < cardLen; ++j) {
						JSONObject json = cardArray.optJSONObject(j);
						// 卡号
						String cardNum = optString(json, "_cardnumber");
						// 卡所属医院名称
						String hosName = optString(json, "_hospitalname");
						// 卡状态
						int status = optInt(json, "_cstatus");
						// 真实姓名
						String truename = optString(json, "_truename");
						// 卡id
						int cardId = optInt(json, "_cardid");
						// The card's family id and name come from the card's own _cardfamily and
						// _truename keys, not from the member fields read above. The phone, by
						// contrast, is copied down from the member, so every card in one member's
						// list shares the same familyPhone.
						int cardFamily = optInt(json, "_cardfamily");
						int hid = optInt(json, "_cardhid");
						CureCard card = new CureCard();
						// 设置卡号
						card.setCardNumber(cardNum);
						// 设置卡所属医院名称
						card.setHospitalName(hosName);
						// 设置医院id
						card.setHospitalId(hid);
						// 设置卡状态
						card.setStatus(status);
						// 设置家庭成员名称
						card.setFamilyName(truename);
						// 设置家庭成员id
						card.setFamilyId(cardFamily);
						// 设置卡id
						card.setCardId(cardId);
						// 设置家庭成员电话
						card.setFamilyPhone(familyPhone);
						// 添加卡
						cardList.add(card);
					}
				}
				// 家庭成员信息
				Family family = new Family();
				// 设置家庭成员id
				family.setFamilyId(familyId);
				// 设置家庭成员名称
				family.setFamilyName(familyName);
				// 设置家庭成员年龄
				family.setFamilyAge(familyAge);
				// 设置家庭成员生日
				family.setFamilyBir(familyBir);
				// 设置家庭成员性别
				family.setFamilySex(familySex);
				// 设置家庭成员关系
				family.setFamilyShip(familyShip);
				// 设置家庭成员电话
				family.setFamilyPhone(familyPhone);
				// 设置家庭成员名下卡信息
				family.setFamilyCard(familyCard);
				// 设置卡信息列表
				family.setList(cardList);
				// 添加家庭成员
				list.add(family);
			}
			return list;
		} else {
			return list;
		}
	}

	/**
	 * 解析检验详细信息
	 * 
	 * @param array
	 * @return
	 */
	private List<Inspection> parseExamInspections(JSONArray array) {
		// Returns null, not an empty list, for a null array, so callers of this key must check for
		// null. Every Inspection built here gets type 1. That type is how these entries differ
		// from parseReportInspections, whose entries get type 0 and take a string id from _guid
		// instead of an int id from _id.
		if (array != null) {
			// 检验集合
			List<Inspection> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 新建检验对象
				Inspection inspection = new Inspection();
				// 设置检验id
				inspection.setExamId(optInt(obj, "_id"));
				// 设置检验名称
				inspection.setName(optString(obj, "_jcmc"));
				// 设置检验人姓名
				inspection.setPatientName(optString(obj, "_name"));
				// 设置出报告时间
				inspection.setOutTime(optString(obj, "_shsj"));
				// 设置科室名称
				inspection.setOfficeName(optString(obj, "_deptname"));
				// 设置医院名称
				inspection.setHosName(optString(obj, "_hname"));
				// 设置就诊卡
				inspection.setCureCard(optString(obj, "_hospitalcard"));
				// 详情标记
				inspection.setIsReportDetail(optInt(obj, "_isdetail"));
				// 设置检验类型
				inspection.setType(1);
				// 添加到集合
				list.add(inspection);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析检验报告列表
	 * 
	 * @param array
	 * @return
	 */
	private List<Inspection> parseReportInspections(JSONArray array) {
		// Report entries use the same Inspection type as parseExamInspections but read a different
		// key set; a null array gives null. Only this method sets the hospital id, and its detail
		// flag comes from _isreportdetail rather than _isdetail.
		if (array != null) {
			List<Inspection> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				Inspection inspection = new Inspection();
				// 设置检验id
				inspection.setId(optString(obj, "_guid"));
				// 设置检验名称
				inspection.setName(optString(obj, "_jydmc"));
				// 设置检验人姓名
				inspection.setPatientName(optString(obj, "_xm"));
				// 出报告时间
				inspection.setOutTime(optString(obj, "_bgsj"));
				// 设置科室名称
				inspection.setOfficeName(optString(obj, "officeName"));
				// 设置医院名称
				inspection.setHosName(optString(obj, "_hname"));
				// 设置就诊卡
				inspection.setCureCard(optString(obj, "_kh"));
				// 设置医院id
				inspection.setHosId(optInt(obj, "_hospitalid"));
				// 添加是否有检验详情界面标记
				inspection.setIsReportDetail(optInt(obj, "_isreportdetail"));
				// 设置检验类型
				inspection.setType(0);
				// 添加到集合
				list.add(inspection);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析预约记录
	 * 
	 * @param array
	 * @return
	 */
	private List<OrderRecord> parseOrderRecords(JSONArray array) {
		// A null array gives null. The amount _resmoney is read as a double and narrowed to float,
		// so 25.5 stays exact while long decimals may lose digits. Order status, cancel state and
		// the cancel flag are kept as the server's raw integers.
		if (array != null) {
			List<OrderRecord> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 创建记录对象
				OrderRecord record = new OrderRecord();
				// 设置卡号
				record.setCureCard(optString(obj, "_cardnumber"));
				// 设置预约医生姓名
				record.setDoctorName(optString(obj, "_doctorname"));
				// 设置医院名称
				record.setHospitalName(optString(obj, "_hname"));
				// 设置预约对象id
				record.setId(optInt(obj, "_id"));
				// 设置预约科室名称
				record.setOfficeName(optString(obj, "_officename"));
				// 订单类型
				record.setOrderType(optInt(obj, "_type"));
				// 设置预约日期
				record.setOrderDate(optString(obj, "_resdate"));
				// 预约时间段
				record.setOrderTime(optString(obj, "_restime"));
				// 设置预约编号
				record.setOrderNumber(optString(obj, "_orderno"));
				// 设置预约金额
				record.setTotalFee((float) optDouble(obj, "_resmoney"));
				// 设置预约人姓名
				record.setPatientName(optString(obj, "_truename"));
				// 预约状态
				record.setState(optInt(obj, "_orderstatus"));
				// 取消状态
				record.setCancelState(optInt(obj, "_operatenum"));
				// 是否可取消标记
				record.setCancel(optInt(obj, "_cancancel"));
				list.add(record);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析存在挂号记费的医生
	 * 
	 * @param array
	 * @return
	 */
	private List<Doctor> parseFeeDoctors(JSONArray array) {
		// Reads the capitalised key set (DrName, DID and so on) rather than the underscore keys
		// used by parseDoctors. It additionally keeps TotalFee, SourceReferId and the queue
		// numbers WaitingNo and CurrentNo. A null array gives null.
		if (array != null) {
			List<Doctor> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 创建出诊记录
				Doctor doctor = new Doctor();
				// 设置金额
				doctor.setTotalFee((float) optDouble(obj, "TotalFee"));
				// 设置名称
				doctor.setName(optString(obj, "DrName"));
				// 设置sourceId
				doctor.setSourceId(optInt(obj, "SourceReferId"));
				// 设置职称
				doctor.setJobTitle(optString(obj, "DrTitle"));
				// 设置擅长
				doctor.setSpecial(optString(obj, "DSpecial"));
				// 设置id
				doctor.setDocId(optInt(obj, "DID"));
				// 设置医生图片
				doctor.setImageUrl(optString(obj, "Image"));
				// 设置专家简介
				doctor.setIntroduction(optString(obj, "DResume"));
				// 设置等待人数
				doctor.setWaitPeople(optInt(obj, "WaitingNo"));
				// 设置当前呼叫到第几号
				doctor.setNowCall(optInt(obj, "CurrentNo"));
				list.add(doctor);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析存在预约记费的医生
	 * 
	 * @param array
	 * @return
	 */
	private List<Doctor> parseApptDoctors(JSONArray array) {
		// Same key set as parseFeeDoctors minus the fee, source id and queue numbers; ApptType is
		// stored through setState. A null array gives null.
		if (array != null) {
			List<Doctor> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 创建出诊记录
				Doctor doctor = new Doctor();
				// 设置名称
				doctor.setName(optString(obj, "DrName"));
				// 设置职称
				doctor.setJobTitle(optString(obj, "DrTitle"));
				// 设置擅长
				doctor.setSpecial(optString(obj, "DSpecial"));
				// 设置id
				doctor.setDocId(optInt(obj, "DID"));
				// 设置医生图片
				doctor.setImageUrl(optString(obj, "Image"));
				// 设置专家简介
				doctor.setIntroduction(optString(obj, "DResume"));
				// 设置预约类型
				doctor.setState(optInt(obj, "ApptType"));
				list.add(doctor);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析医生出诊列表
	 * 
	 * @param array
	 * @return
	 */
	private List<Doctor> parseDoctorList(JSONArray array) {
		// Same fields as parseFeeDoctors except TotalFee and SourceReferId, which stay at the
		// Doctor defaults; a null array gives null.
		if (array != null) {
			List<Doctor> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 创建出诊记录
				Doctor doctor = new Doctor();
				// 设置名称
				doctor.setName(optString(obj, "DrName"));
				// 设置职称
				doctor.setJobTitle(optString(obj, "DrTitle"));
				// 设置擅长
				doctor.setSpecial(optString(obj, "DSpecial"));
				// 设置id
				doctor.setDocId(optInt(obj, "DID"));
				// 设置医生图片
				doctor.setImageUrl(optString(obj, "Image"));
				// 设置专家简介
				doctor.setIntroduction(optString(obj, "DResume"));
				// 设置等待人数
				doctor.setWaitPeople(optInt(obj, "WaitingNo"));
				// 设置当前呼叫到第几号
				doctor.setNowCall(optInt(obj, "CurrentNo"));
				list.add(doctor);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析排班信息
	 * 
	 * @param array
	 * @return
	 */
	private List<Schedule> parseSchedules(JSONArray array) {
		// One Schedule per element with SumTimeRange, Date and the ApptType status; a null array
		// gives null.
		if (array != null) {
			List<Schedule> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				Schedule schedule = new Schedule();
				// 设置时间段
				schedule.setTimeRange(optString(obj, "SumTimeRange"));
				// 设置日期
				schedule.setDate(optString(obj, "Date"));
				// 设置预约状态
				schedule.setStatus(optInt(obj, "ApptType"));
				list.add(schedule);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析预约号列表
	 * 
	 * @param array
	 * @return
	 */
	private List<Schedule> parseScheduleFees(JSONArray array) {
		// Reads TimeRange rather than SumTimeRange, plus the per-slot Id and TotalFee narrowed to
		// float; a null array gives null.
		if (array != null) {
			List<Schedule> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				Schedule schedule = new Schedule();
				// 设置时间段
				schedule.setTimeRange(optString(obj, "TimeRange"));
				// 设置金额
				schedule.setTotalFee((float) optDouble(obj, "TotalFee"));
				// 设置时间段对应的id
				schedule.setId(optInt(obj, "Id"));
				list.add(schedule);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析挂号排班时间段
	 * 
	 * @param array
	 * @return
	 */
	public List<Schedule> parseScheduleGroups(JSONArray array) {
		// Builds a two-level structure: each top-level Schedule holds a SumTimeRange and the
		// IsOffice flag, and its sub-schedules hold one entry per doctor. There is no null check,
		// so a null array, or an element without a Doctors array, throws NullPointerException.
		// parseResult catches that exception and leaves the content unset.
		List<Schedule> list = new ArrayList<>();
		int len = array.length();
		for (int i = 0; i < len; ++i) {
			JSONObject obj = array.optJSONObject(i);
			String range = optString(obj, "SumTimeRange");
			boolean isOffice = optBoolean(obj, "IsOffice");
			Schedule schedule = new Schedule(range);
			schedule.setOrder(isOffice);
			JSONArray docArray = obj.optJSONArray("Doctors");
			List<Schedule> subList = new ArrayList<>();
			// Each doctor entry copies its parent's range, so a sub-schedule can be used on its
			// own; a group "08:00-12:00" with two doctors yields two children that both carry
			// "08:00-12:00".
			for (int j = 0, len1 = docArray.length(); j < len1; ++j) {
				JSONObject docObj = docArray.optJSONObject(j);
				int did = optInt(docObj, "DrId");
				String name = optString(docObj, "DrName");
				Schedule schedule1 = new Schedule(did, name);
				schedule1.setTimeRange(range);
				subList.add(schedule1);
			}
			schedule.setSubSchedules(subList);
			list.add(schedule);
		}
		return list;
	}

	/**
	 * 解析挂号细分排班信息
	 * 
	 * @param array
	 * @return
	 */
	public List<Schedule> parseScheduleSums(JSONArray array) {
		// Flat list with one Schedule per slot, holding TimeRange, Id and SumFee narrowed to
		// float. parseResult passes it getJSONArray, which throws JSONException when content is
		// missing or not an array, so the array is non-null whenever this method runs.
		List<Schedule> list = new ArrayList<>();
		int len = array.length();
		for (int i = 0; i < len; ++i) {
			JSONObject obj = array.optJSONObject(i);
			String range = optString(obj, "TimeRange");
			int id = optInt(obj, "Id");
			double sumFee = optDouble(obj, "SumFee");
			Schedule schedule = new Schedule(range);
			schedule.setId(id);
			schedule.setTotalFee((float) sumFee);
			list.add(schedule);
		}
		return list;
	}

	/**
	 * 解析预存款流水
	 * 
	 * @param array
	 * @return
	 */
	public List<Inventory> parseInventories(JSONArray array) {
		// Reached from parseResult through getJSONArray, so a missing content array throws before
		// this method runs. Only the id, hospital name, patient name, date text and card number
		// are kept.
		List<Inventory> list = new ArrayList<>();
		int len = array.length();
		for (int i = 0; i < len; ++i) {
			JSONObject obj = array.optJSONObject(i);
			Inventory inventory = new Inventory();
			int id = optInt(obj, "ID");
			String hosName = optString(obj, "HName");
			String realName = optString(obj, "RealName");
			String date = optString(obj, "FeeDt");
			String cardNum = optString(obj, "CardNo");
			inventory.setHospitalName(hosName);
			inventory.setDate(date);
			inventory.setId(id);
			inventory.setCureCard(cardNum);
			inventory.setPatientName(realName);
			list.add(inventory);
		}
		return list;
	}

	/**
	 * One PriceList per element; _unitprice is kept as the server's text and never converted to a
	 * number. Also reached through getJSONArray, so the array is non-null when called from
	 * parseResult.
	 */
	public List<PriceList> parsePriceLists(JSONArray array) {
		List<PriceList> list = new ArrayList<>();
		int len = array.length();
		for (int i = 0; i < len; ++i) {
			JSONObject obj = array.optJSONObject(i);
			PriceList priceList = new PriceList();
			int type = optInt(obj, "_type");
			String code = optString(obj, "_code");
			String name = optString(obj, "_name");
			String specification = optString(obj, "_specification");
			String unit = optString(obj, "_unit");
			String unitPrice = optString(obj, "_unitprice");
			priceList.setType(type);
			priceList.setCode(code);
			priceList.setName(name);
			priceList.setPrice(unitPrice);
			priceList.setSpecification(specification);
			priceList.setUnit(unit);
			list.add(priceList);
		}
		return list;
	}

	/**
	 * 解析科室数据
	 * 
	 * @param array
	 * @return
	 */
	public List<OfficeBase> parseOfficeBases(JSONArray array) {
		// Category list: each OfficeBase carries a name, a logo, a count and its nested offices,
		// which parseOffices reads. Returns an empty list for a null array.
		List<OfficeBase> list = new ArrayList<>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// id
				int id = optInt(obj, "_id");
				// 分类名
				String className = optString(obj, "_fname");
				// 分类logo
				String logo = optString(obj, "_flogo");
				// 科室个数
				int count = optInt(obj, "_hospitalofficecount");
				// 科室数组
				JSONArray officeArray = obj.optJSONArray("_hospitaloffice");
				// A category without _hospitaloffice gets null offices rather than an empty list,
				// even though parseOffices would return an empty list for null; callers must
				// handle both. _hospitalofficecount is stored as sent and is not compared with the
				// nested array's length.
				List<Office> oList = officeArray == null ? null : parseOffices(officeArray);
				OfficeBase base = new OfficeBase();
				base.setId(id);
				base.setOfficeName(className);
				base.setOfficeLogo(logo);
				base.setOfficeCount(count);
				base.setOffices(oList);
				list.add(base);
			}
			return list;
		}
		return list;
	}

	/**
	 * 解析科室集合
	 * 
	 * @param array
	 * @return
	 */
	public List<Office> parseOffices(JSONArray array) {
		// Applies the same field mapping as parseOffice to each element and returns an empty list
		// for null. Fees are read as doubles and stored as floats; a missing fee becomes 0.
		List<Office> list = new ArrayList<>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 科室id
				int officeId = optInt(obj, "_fid");
				// 科室名称
				String name = optString(obj, "_fname");
				// 科室评分
				double score = optDouble(obj, "_fscore");
				// 等候人数
				int waitDoc = optInt(obj, "_dhscount");
				// 科室下医生个数
				int docCount = optInt(obj, "_dcount");
				// 科室简介
				String introduction = optString(obj, "_fintroduce");
				// 科室特色
				String special = optString(obj, "_specialintro");
				// 就诊人数
				int visitNumber = optInt(obj, "_fclick");
				// 科室源id
				int fsourceid = optInt(obj, "_fsourceid");
				// 挂号费
				double guideFee = optDouble(obj, "_ordermoney");
				// 医疗费
				double cureFee = optDouble(obj, "_medicalmoney");
				// 其它费用
				double otherFee = optDouble(obj, "_othermoney");
				// 创建科室对象
				Office office = new Office();
				// 设置科室id
				office.setOfficeID(officeId);
				// 设置科室名称
				office.setName(name);
				// 设置科室评分
				office.setScore((float) score);
				// 设置等候人数
				office.setWaitDoc(waitDoc);
				// 设置科室下医生个数
				office.setDocCount(docCount);
				// 设置简介
				office.setIntroduction(introduction);
				// 设置科室特色
				office.setSpecial(special);
				// 设置就诊人数
				office.setVisitNumber(visitNumber);
				// 设置科室源id
				office.setFsourceid(fsourceid);
				// 设置挂号费
				office.setGuideFee((float) guideFee);
				// 设置医疗费
				office.setCureFee((float) cureFee);
				// 设置其它费用
				office.setOtherFee((float) otherFee);

				list.add(office);
			}
			return list;
		}
		return list;
	}

	/**
	 * 解析科室信息
	 * 
	 * @param obj
	 * @return
	 */
	private Office parseOffice(JSONObject obj) {
		// Never returns null: a null object yields an Office with every field at its default, so a
		// missing content cannot be detected by a null check.
		Office office = new Office();
		if (obj != null) {
			// 科室id
			int officeId = optInt(obj, "_fid");
			// 科室名称
			String name = optString(obj, "_fname");
			// 科室评分
			double score = optDouble(obj, "_fscore");
			// 等候人数
			int waitDoc = optInt(obj, "_dhscount");
			// 科室下医生个数
			int docCount = optInt(obj, "_dcount");
			// 科室简介
			String introduction = optString(obj, "_fintroduce");
			// 科室特色
			String special = optString(obj, "_specialintro");
			// 就诊人数
			int visitNumber = optInt(obj, "_fclick");
			// 科室源id
			int fsourceid = optInt(obj, "_fsourceid");
			// 挂号费
			double guideFee = optDouble(obj, "_ordermoney");
			// 医疗费
			double cureFee = optDouble(obj, "_medicalmoney");
			// 其它费用
			double otherFee = optDouble(obj, "_othermoney");
			// 设置科室id
			office.setOfficeID(officeId);
			// 设置科室名称
			office.setName(name);
			// 设置科室评分
			office.setScore((float) score);
			// 设置等候人数
			office.setWaitDoc(waitDoc);
			// 设置科室下医生个数
			office.setDocCount(docCount);
			// 设置简介
			office.setIntroduction(introduction);
			// 设置科室特色
			office.setSpecial(special);
			// 设置就诊人数
			office.setVisitNumber(visitNumber);
			// 设置科室源id
			office.setFsourceid(fsourceid);
			// 设置挂号费
			office.setGuideFee((float) guideFee);
			// 设置医疗费
			office.setCureFee((float) cureFee);
			// 设置其它费用
			office.setOtherFee((float) otherFee);
		}
		return office;
	}

	/**
	 * 解析预约排班列表
	 * 
	 * @param array
	 * @return
	 */
	private List<Schedule> parseScheduleColumns(JSONArray array) {
		// The date comes from a key named Column1 and the range from SumTimeRange; a null array
		// gives null.
		if (array != null) {
			List<Schedule> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				Schedule schedule = new Schedule();
				// 设置时间段
				schedule.setTimeRange(optString(obj, "SumTimeRange"));
				schedule.setDate(optString(obj, "Column1"));
				list.add(schedule);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析医院站点信息
	 * 
	 * @param array
	 * @return
	 */
	public List<Hospital> parseHospitals(JSONArray array) {
		// Summary form of a hospital: service flags, score, image, classification and coordinates,
		// with coordinates and click count kept as strings. The report-detail flag
		// _hisreportdetail is read here but not in parseHospital. Returns an empty list for a null
		// array.
		List<Hospital> list = new ArrayList<>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 医院id
				int hospitalId = optInt(obj, "_hid");
				// 医院名称
				String hospitalName = optString(obj, "_hname");
				// 支持预约
				int reservation = optInt(obj, "_hisreserve");
				// 支持挂号
				int registered = optInt(obj, "_hisregister");
				// 支持排队
				int queue = optInt(obj, "_hisqueueservice");
				// 支持查报告详情
				int detail = optInt(obj, "_hisreportdetail");
				// 支持查报告
				int inspection = optInt(obj, "_hisreportservice");
				// 分数
				double score = optDouble(obj, "_hscore");
				// 点击数
				String visit_num = optString(obj, "_hclick");
				// 简介
				String introduction = optString(obj, "_hintroduce");
				// 医院主图
				String bitmapUrl = optString(obj, "_himage");
				// 医院等级
				String level = optString(obj, "_hlevelname");
				// 医院类型
				String type = optString(obj, "_htypename");
				// 医院标签
				String kind = optString(obj, "_htagname");
				// 纬度
				String latitude = optString(obj, "_hlatitude");
				// 城市
				String city = optString(obj, "_hcity");
				// 经度
				String longitude = optString(obj, "_hlongitude");
				Hospital hospital = new Hospital();
				// 设置医院id
				hospital.setHospitalID(hospitalId);
				// 设置医院名称
				hospital.setHospitalName(hospitalName);
				// 支持预约
				hospital.setReservation(reservation);
				// 支持挂号
				hospital.setRegistered(registered);
				// 支持排队
				hospital.setQueue(queue);
				// 支持查报告详情
				hospital.setDetail(detail);
				// 支持查报告
				hospital.setInspeciton(inspection);
				// 设置分数
				hospital.setScore((float) score);
				// 设置点击数
				hospital.setVisit_num(visit_num);
				// 设置简介
				hospital.setIntroduction(introduction);
				// 设置医院主图
				hospital.setMainDrawableUrl(bitmapUrl);
				// 设置医院等级
				hospital.setLevel(level);
				// 设置医院类型
				hospital.setType(type);
				// 设置医院标签
				hospital.setKind(kind);
				// 设置纬度
				hospital.setLatitude(latitude);
				// 设置经度
				hospital.setLongitude(longitude);
				// 设置所在城市
				hospital.setCity(city);
				list.add(hospital);
			}
			return list;
		}
		return list;
	}

	/**
	 * 解析医院详情
	 * 
	 * @param obj
	 * @return
	 * @throws JSONException
	 */
	private Hospital parseHospital(JSONObject obj) throws JSONException {

		// Full hospital detail; returns a default Hospital when obj is null. It declares
		// JSONException because two fields hold JSON array text that is parsed a second time here.
		Hospital hospital = new Hospital();
		if (obj != null) {
			// 医院id
			int hospitalId = optInt(obj, "_hid");
			// 医院名称
			String hospitalName = optString(obj, "_hname");
			// 支持预约
			int reservation = optInt(obj, "_hisreserve");
			// 支持挂号
			int registered = optInt(obj, "_hisregister");
			// 支持排队
			int queue = optInt(obj, "_hisqueueservice");
			// 支持查报告
			int inspection = optInt(obj, "_hisreportservice");
			// 分数
			double score = optDouble(obj, "_hscore");
			// 点击数
			String visit_num = optString(obj, "_hclick");
			// 简介
			String introduction = optString(obj, "_hintroduce");
			// 医院主图
			String bitmapUrl = optString(obj, "_himage");
			// 医院等级
			String level = optString(obj, "_hlevelname");
			// 医院类型
			String type = optString(obj, "_htypename");
			// 医院标签
			String kind = optString(obj, "_htagname");
			// 医院地址
			String address = optString(obj, "_haddress");
			// 医院公交路线
			String bus = optString(obj, "_hbusline");
			// 医院电话
			String phone = optString(obj, "_hphone");
			// 医院电话集合
			List<Hospital.phone> phoneList = new ArrayList<>();
			// _hphone holds JSON text rather than a nested array, so it is parsed with new
			// JSONArray; text like [{"officeName":"Ward","phoneNo":"100"}] yields one phone entry.
			// Text that is not an array throws JSONException, which aborts the whole parse and
			// leaves parseResult's content unset.
			if (phone != null) {
				JSONArray array = new JSONArray(phone);
				if (array != null) {
					int arrayLen = array.length();
					for (int i = 0; i < arrayLen; ++i) {
						JSONObject phoneObj = array.optJSONObject(i);
						// phone and website are inner classes of Hospital, so each entry must be
						// created through this hospital instance with hospital.new.
						Hospital.phone items = hospital.new phone();
						items.setName(optString(phoneObj, "officeName"));
						items.setPhoneNum(optString(phoneObj, "phoneNo"));
						phoneList.add(items);
					}
				}
			}
			// 官方网站
			String webSite = optString(obj, "_hurl");
			// 医院官网集合
			List<Hospital.website> webSiteList = new ArrayList<>();
			// Same string-holding-an-array format as the phone list, with websiteName and
			// websiteUrl in each element.
			if (webSite != null) {
				JSONArray array = new JSONArray(webSite);
				if (array != null) {
					int arrayLen = array.length();
					for (int i = 0; i < arrayLen; ++i) {
						JSONObject websiteObject = array.optJSONObject(i);
						Hospital.website items = hospital.new website();
						items.setWebsiteName(optString(websiteObject, "websiteName"));
						items.setWebsiteUrl(optString(websiteObject, "websiteUrl"));
						webSiteList.add(items);
					}
				}
			}
			// 医院小图
			String smallDrawableUrl = optString(obj, "_hsmallpicture");
			// 知名专家
			String famouseDoctur = optString(obj, "_hexperts");
			// 特色科室
			String specialOffice = optString(obj, "_hspecialties");
			// 设置医院id
			hospital.setHospitalID(hospitalId);
			// 设置医院名称
			hospital.setHospitalName(hospitalName);
			// 支持预约
			hospital.setReservation(reservation);
			// 支持挂号
			hospital.setRegistered(registered);
			// 支持排队
			hospital.setQueue(queue);
			// 支持查报告
			hospital.setInspeciton(inspection);
			// 设置分数
			hospital.setScore((float) score);
			// 设置点击数
			hospital.setVisit_num(visit_num);
			// 设置简介
			hospital.setIntroduction(introduction);
			// 设置医院主图
			hospital.setMainDrawableUrl(bitmapUrl);
			// 设置医院等级
			hospital.setLevel(level);
			// 设置医院类型
			hospital.setType(type);
			// 设置医院标签
			hospital.setKind(kind);
			// 设置医院地址
			hospital.setAddress(address);
			// 设置公交路线
			hospital.setBus(bus);
			// 设置医院官网
			hospital.setWebSite(webSiteList);
			// 设置医院电话
			hospital.setPhone(phoneList);
			// 设置医院小图
			hospital.setSmallDrawableUrl(smallDrawableUrl);
			// 设置知名专家
			hospital.setFamousDoctor(famouseDoctur);
			// 设置特色科室
			hospital.setSpecialOffice(specialOffice);
		}
		return hospital;
	}

	/**
	 * 解析医院地图
	 * 
	 * @param array
	 * @return
	 */
	private List<HospitalMap> parseHospitalMaps(JSONArray array) {
		// One HospitalMap per floor; returns an empty list for a null array. _flooroffice is kept
		// as one string and is not split into offices.
		List<HospitalMap> list = new ArrayList<>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);

				// 楼层id
				int floorId = optInt(obj, "_buildingid");
				// 楼层名称
				String floorName = optString(obj, "_floorname");
				// 楼层科室
				String floorService = optString(obj, "_flooroffice");
				// 楼层地图url
				String mapUrl = optString(obj, "_floorimage");

				HospitalMap map = new HospitalMap();
				// 设置楼层id
				map.setFloorId(floorId);
				// 设置楼层名称
				map.setFloorName(floorName);
				// 设置楼层服务
				map.setFloorService(floorService);
				// 设置楼层地图
				map.setMapUrl(mapUrl);
				list.add(map);
			}
			return list;
		}
		return list;
	}

	/**
	 * 解析版本更新信息
	 * 
	 * @param object
	 * @return
	 * @throws ParseException
	 */
	public UpdateLog parseUpdateLog(JSONObject object) throws ParseException {
		// Returns a default UpdateLog for null input. _updatetime must be text in yyyy-MM-dd
		// HH:mm:ss; a missing or malformed time throws ParseException, so none of the log is
		// returned.
		UpdateLog log = new UpdateLog();
		if (object != null) {
			// 更新单号
			String updateNo = optString(object, "_updateno");
			// 更新时间
			String strDate = optString(object, "_updatetime");
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date updateTime = format.parse(strDate);
			// 状态
			int status = optInt(object, "_status");
			// 更新提示信息
			String regmark = optString(object, "_regmark");
			// 更新地址
			String appPath = optString(object, "_apppath");
			// 更新方式
			int updateStatus = optInt(object, "_updatestatus");
			// 设置更新单号
			log.setUpdateNo(updateNo);
			// 设置更新时间
			log.setUpdateTime(updateTime);
			// 设置状态
			log.setStatus(status);
			// 设置提示信息
			log.setRegmark(regmark);
			// 设置更新地址
			log.setAppPath(appPath);
			// 设置更新状态
			log.setUpdateStatus(updateStatus);
		}

		return log;

	}

	/**
	 * 解析医院公告
	 * 
	 * @param array
	 * @return
	 */
	public List<HospitalAnnouncement> parseAnnouncements(JSONArray array) {

		// Returns an empty list for a null array. The notice date stays a string here, unlike
		// parseNotification, which converts its time into a Date.
		List<HospitalAnnouncement> list = new ArrayList<>();

		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 通知id
				int id = optInt(obj, "_noticeid");
				// 通知标题
				String title = optString(obj, "_noticetitle");
				// 通知类型
				int type = optInt(obj, "_noticetype");
				// 通知内容
				String content = optString(obj, "_noticecontent");
				// 通知备注
				String mark = optString(obj, "_noticeremark");
				// 通知时间
				String date = optString(obj, "_noticeadddate");

				HospitalAnnouncement announcement = new HospitalAnnouncement();
				// 设置通知id
				announcement.setId(id);
				// 设置通知标题
				announcement.setTitle(title);
				// 设置通知类型
				announcement.setType(type);
				// 设置通知内容
				announcement.setContent(content);
				// 设置通知备注
				announcement.setMark(mark);
				// 设置通知时间
				announcement.setDate(date);
				list.add(announcement);
			}
			return list;
		}
		return list;
	}

	/**
	 * 解析评价题目列表
	 * 
	 * @param array
	 * @return
	 */
	private List<QuestionTitle> parseQuestionTitles(JSONArray array) {

		// A null array gives null; each entry keeps InnerId and Title.
		if (array != null) {
			List<QuestionTitle> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 评价题目
				QuestionTitle title = new QuestionTitle();
				// 评价内部id
				int innerId = optInt(obj, "InnerId");
				// 评价题目
				String titleString = optString(obj, "Title");
				title.setInnerId(innerId);
				title.setTitle(titleString);
				list.add(title);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析评价list
	 * 
	 * @param array
	 * @return
	 */
	private List<QuestionContent> parseQuestionContents(JSONArray array) {

		// A null array gives null. Each QuestionContent holds its score options from Items; when
		// Items is absent the options are never set.
		if (array != null) {
			List<QuestionContent> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 评价内容
				QuestionContent content = new QuestionContent();
				// 评价名称
				String name = optString(obj, "EvalutionName");
				// 评价id
				int nameId = optInt(obj, "EvalutionID");
				// 评价选项
				JSONArray options = obj.optJSONArray("Items");
				if (options != null) {
					int optionsLen = options.length();
					List<QuestionOption> optionsList = new ArrayList<>();
					for (int j = 0; j < optionsLen; ++j) {
						QuestionOption option = new QuestionOption();
						JSONObject itemsObj = options.optJSONObject(j);
						option.setScoreId(optInt(itemsObj, "ScoreID"));
						option.setScoreName(optString(itemsObj, "ScoreName"));
						optionsList.add(option);
					}
					content.setOptions(optionsList);
				}
				// The content is added before its name and id are set. This works because the list
				// holds the same reference, so the later setters show through it.
				list.add(content);
				content.setName(name);
				content.setNameId(nameId);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析获取订单号
	 * 
	 * @param obj
	 * @return
	 */
	public String parseOrderId(JSONObject obj) {
		// Joins OrderId and OrderNo with "&" into one string; OrderId 12 and OrderNo "A7" give
		// "12&A7". A missing key makes optString return null, and StringBuilder appends that as
		// the text "null", so callers splitting on "&" must expect it.
		if (obj == null)
			return null;
		StringBuilder builder = new StringBuilder();
		// 订单id
		String orderId = optString(obj, "OrderId");
		// 订单编号
		String orderNo = optString(obj, "OrderNo");

		builder.append(orderId).append("&").append(orderNo);
		return builder.toString();
	}

	/**
	 * 解析充值记录
	 * 
	 * @param array
	 * @return
	 * 
	 * @throws ParseException
	 */
	public List<Recharge> parseRecharges(JSONArray array)
			throws ParseException {

		// A null array gives null. Each SucceedDt must parse as yyyy-MM-dd HH:mm:ss; the
		// ParseException is declared rather than caught, so one bad date discards every record.
		// Amounts are narrowed to float.
		if (array != null) {
			List<Recharge> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 充值金额
				double actualMoney = optDouble(obj, "ActualMoney");
				// 充值方式
				int mode = optInt(obj, "Mode");
				// 充值编码
				String code = optString(obj, "Code");
				// 充值时间
				String strDate = optString(obj, "SucceedDt");
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				Date date = format.parse(strDate);

				Recharge recharge = new Recharge();
				// 设置充值金额
				recharge.setActualMoney((float) actualMoney);
				// 设置充值方式
				recharge.setMode(mode);
				// 设置充值编码
				recharge.setCode(code);
				// 设置充值时间
				recharge.setSucceedDt(date);
				list.add(recharge);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析个人信息
	 * 
	 * @param obj
	 * @return
	 */
	public UserInfo parseUserInfo(JSONObject obj) {
		// Returns a UserInfo with default fields for null input. The keys read here carry no
		// leading underscore, unlike most objects parsed in this class.
		UserInfo userInfo = new UserInfo();
		if (obj != null) {
			// 用户id
			int userId = optInt(obj, "baseid");
			// 用户名
			String username = optString(obj, "username");
			// 用户性别
			String sex = optString(obj, "basesex");
			// 用户姓名
			String realName = optString(obj, "basename");
			// 用户电话号码
			String tel = optString(obj, "basephone");
			// 用户身份证号
			String idCard = optString(obj, "basecard");
			// 用户邮箱
			String email = optString(obj, "useremail");
			// 用户年龄
			int age = optInt(obj, "baseage");
			userInfo.setUserId(userId);
			userInfo.setUsername(username);
			userInfo.setSex(sex);
			userInfo.setRealName(realName);
			userInfo.setTel(tel);
			userInfo.setIdCard(idCard);
			userInfo.setEmail(email);
			userInfo.setAge(age);
		}
		return userInfo;
	}

	/**
	 * 解析专家列表
	 * 
	 * @param array
	 * @return
	 */
	private List<Doctor> parseDoctors(JSONArray array) {
		// Underscore key set, shared with parseDoctor for a single doctor; returns an empty list
		// for a null array.
		List<Doctor> list = new ArrayList<>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 专家id
				int docId = optInt(obj, "_did");
				// 专家名称
				String name = optString(obj, "_dname");
				// 专家职称
				String jobTitle = optString(obj, "_dzc");
				// 专家评分
				double dScore = optDouble(obj, "_dscore");
				// 专家所在医院
				String hosName = optString(obj, "_hName");
				// 专家所在医院id
				int dHid = optInt(obj, "_dhid");
				// 专家所在科室名称
				String fName = optString(obj, "_fName");
				// 专家所在科室id
				int fId = optInt(obj, "_dfid");
				// 专家简介
				String resume = optString(obj, "_dresume");
				// 专家擅长
				String dSpecial = optString(obj, "_dspecial");
				// 专家特色
				String doctorDiseases = optString(obj, "_doctor_disease");
				// 专家sourceId
				int dSourceId = optInt(obj, "_dsourceid");
				// 挂号费
				double dMoney = optDouble(obj, "_dmoney");
				// 专家费
				double dMedicalMoney = optDouble(obj, "_dmedicalmoney");
				// 其它费用
				double dOtherMoney = optDouble(obj, "_dothermoney");
				// 是否支持挂号
				int dIsregister = optInt(obj, "_disregister");
				// 是否支持预约
				int dIsreserve = optInt(obj, "_disreserve");
				// 总费用
				double totalFee = dMoney + dMedicalMoney + dOtherMoney;

				// The total set below is the sum of the three fees, computed in double before
				// narrowing: 5 + 10 + 2.5 gives 17.5. A missing fee counts as 0 because optDouble
				// returns 0 for it.
				Doctor doctor = new Doctor();
				// 设置专家id
				doctor.setDocId(docId);
				// 设置专家名称
				doctor.setName(name);
				// 设置专家职称
				doctor.setJobTitle(jobTitle);
				// 设置专家评分
				doctor.setScore((float) dScore);
				// 设置专家所在医院
				doctor.setHosName(hosName);
				// 设置专家所在医院id
				doctor.setHosId(dHid);
				// 设置专家所在科室名称
				doctor.setOffName(fName);
				// 设置专家所在科室id
				doctor.setOffId(fId);
				// 设置专家简介
				doctor.setIntroduction(resume);
				// 设置专家擅长
				doctor.setSpecial(dSpecial);
				// 设置专家特色
				doctor.setGood(doctorDiseases);
				// 设置专家sourceId
				doctor.setSourceId(dSourceId);
				// 设置挂号费
				doctor.setGuideFee((float) dMoney);
				// 设置专家费
				doctor.setCureFee((float) dMedicalMoney);
				// 设置其它费用
				doctor.setOtherFee((float) dOtherMoney);
				// 设置是否支持挂号
				doctor.setIsRegist(dIsregister);
				// 设置是否支持预约
				doctor.setIsOrder(dIsreserve);
				// 设置总费用
				doctor.setTotalFee((float) totalFee);
				list.add(doctor);
			}
			return list;
		}
		return list;
	}

	/**
	 * 解析排队科室
	 * 
	 * @param array
	 * @return
	 */
	private List<Queue> parseQueues(JSONArray array) {

		// A null array gives null; each Queue keeps a name, a type and a waiting count.
		if (array != null) {
			List<Queue> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 排队科室名称
				String queueName = optString(obj, "_queuename");
				// 排队科室类型
				int queutype = optInt(obj, "_queutype");
				// 排队科室等待个数
				int waitNo = optInt(obj, "_waitingno");
				Queue queue = new Queue();
				// 设置排队科室名称
				queue.setQueueName(queueName);
				// 设置排队科室类型
				queue.setQueueType(queutype);
				// 设置排队科室等待个数
				queue.setQueueWaitCount(waitNo);
				list.add(queue);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析排队信息列表
	 * 
	 * @param array
	 * @return
	 */
	private List<QueueInfo> parseQueueInfos(JSONArray array) {
		// Returns an empty list for a null array. Position, people ahead and wait time are kept as
		// the server's integers with no unit conversion.
		List<QueueInfo> list = new ArrayList<>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 科室名称
				String officeName = optString(obj, "_fname");
				// 排队状态
				int status = optInt(obj, "_status");
				// 排队序号
				int myPos = optInt(obj, "_serialno");
				// 前面等待人数
				int frontCount = optInt(obj, "_user_waitno");
				// 等待时间
				int waitTime = optInt(obj, "_user_waittime");
				QueueInfo info = new QueueInfo();
				info.setOfficeName(officeName);
				info.setStatus(status);
				info.setMyPos(myPos);
				info.setFrontCount(frontCount);
				info.setWaitTime(waitTime);
				list.add(info);
			}
			return list;
		}
		return list;
	}

	/**
	 * 解析预约二级排班
	 * 
	 * @param array
	 * @return
	 */
	private List<Schedule> parseSubSchedules(JSONArray array) {
		// Two levels keyed by time range: the outer Schedule holds SumTimeRange, and each entry of
		// its Info array becomes a child with a date and a status. Each child also carries the
		// parent's range.
		List<Schedule> list = new ArrayList<>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				Schedule schedule = new Schedule();
				// 时间段
				String timeRange = optString(obj, "SumTimeRange");
				// 排班信息
				JSONArray temp = obj.optJSONArray("Info");
				List<Schedule> subList = new ArrayList<>();
				if (temp != null) {
					int tempLen = temp.length();
					for (int j = 0; j < tempLen; ++j) {
						JSONObject temObj = temp.optJSONObject(j);
						// 日期
						String date = optString(temObj, "Date");
						// 状态
						int state = optInt(temObj, "Status");
						Schedule subSchedule = new Schedule();
						subSchedule.setDate(date);
						subSchedule.setStatus(state);
						subSchedule.setTimeRange(timeRange);
						subList.add(subSchedule);
					}
				}
				// An element without Info still gets this empty child list rather than null.
				schedule.setSubSchedules(subList);
				schedule.setTimeRange(timeRange);
				list.add(schedule);
			}
			return list;
		}
		return list;
	}

	/**
	 * 解析排班科室
	 * 
	 * @param array
	 * @return
	 */
	private List<Office> parseOfficeQueues(JSONArray array) {
		// Capitalised key set: DeptHospId stays a string while FID and SourceReferId are ints.
		// Also reads TotalFee, WaitingNo and CurrentNo, which parseOfficeList does not. Returns an
		// empty list for a null array.
		List<Office> list = new ArrayList<Office>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 科室源id
				String deptHospId = optString(obj, "DeptHospId");
				// 科室名称
				String name = optString(obj, "DeptName");
				// 科室sourceId
				int sourceId = optInt(obj, "SourceReferId");
				// 总金额
				double totalFee = optDouble(obj, "TotalFee");
				// 科室简介
				String introduction = optString(obj, "FIntroduce");
				// 科室id
				int fid = optInt(obj, "FID");
				// 科室图片
				String image = optString(obj, "Image");
				// 科室擅长
				String fSpecial = optString(obj, "FSpecial");
				// 等候人数
				int waitingNo = optInt(obj, "WaitingNo");
				// 当前叫号
				int currentNo = optInt(obj, "CurrentNo");

				Office office = new Office();
				// 设置科室源id
				office.setDeptHospId(deptHospId);
				// 设置科室sourceId
				office.setFsourceid(sourceId);
				// 设置科室图片
				office.setImage(image);
				// 设置科室简介
				office.setIntroduction(introduction);
				// 设置科室名称
				office.setName(name);
				// 设置科室id
				office.setOfficeID(fid);
				// 设置总费用
				office.setTotalFee((float) totalFee);
				// 设置科室擅长
				office.setSpecial(fSpecial);
				// 设置等候人数
				office.setWaitPeople(waitingNo);
				// 目前叫号
				office.setNowCall(currentNo);
				list.add(office);
			}
			return list;
		}
		return list;
	}

	/**
	 * 解析科室
	 * 
	 * @param array
	 * @return
	 */
	private List<Office> parseOfficeList(JSONArray array) {
		// Same capitalised keys as parseOfficeQueues, but keeps ApptType and drops the fee and
		// queue numbers. Returns an empty list for a null array.
		List<Office> list = new ArrayList<Office>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);

				// 科室名称
				String fName = optString(obj, "DeptName");
				// 科室源id
				String deptHospId = optString(obj, "DeptHospId");
				// 科室预约方式
				int applType = optInt(obj, "ApptType");
				// 科室简介
				String introduction = optString(obj, "FIntroduce");
				// 科室擅长
				String fSpecial = optString(obj, "FSpecial");
				// 科室id
				int fid = optInt(obj, "FID");
				// 科室图片
				String img = optString(obj, "Image");

				Office office = new Office();
				// 设置科室预约方式
				office.setAppType(applType);
				// 设置科室源id
				office.setDeptHospId(deptHospId);
				// 设置科室图片
				office.setImage(img);
				// 设置科室名称
				office.setName(fName);
				// 设置科室id
				office.setOfficeID(fid);
				// 设置科室擅长
				office.setSpecial(fSpecial);
				// 设置科室简介
				office.setIntroduction(introduction);
				list.add(office);
			}
			return list;
		}
		return list;
	}

	/**
	 * 解析挂号方式及提示
	 * 
	 * @param obj
	 * @return
	 */
	private Object parseRegistType(JSONObject obj) {
		// Declared as Object but returns a RegistType. Null input gives one with no info, prompt
		// or list set. A missing list array still sets an empty TypeInfo list.
		RegistType registType = new RegistType();
		if (obj != null) {
			// 挂号方式列表
			List<TypeInfo> infoList = new ArrayList<TypeInfo>();
			String registInfo = optString(obj, "info");
			String prompt = optString(obj, "reminding");
			JSONArray list = obj.optJSONArray("list");
			if (list != null) {
				int listLen = list.length();
				for (int i = 0; i < listLen; ++i) {
					JSONObject listObj = list.optJSONObject(i);
					// id
					int fid = optInt(listObj, "Id");
					// 编号
					String code = optString(listObj, "Code");
					// 名称
					String name = optString(listObj, "Name");
					// 显示名称
					String dispalyName = optString(listObj, "DisplayName");
					// 类型
					int type = optInt(listObj, "Type");
					// 医院id
					int hospId = optInt(listObj, "HospId");
					// 创建时间
					String recCreateDt = optString(listObj, "RecCreateDt");
					// 状态
					int status = optInt(listObj, "Status");
					TypeInfo typeInfo = new TypeInfo();
					typeInfo.setHospId(hospId);
					typeInfo.setCode(code);
					typeInfo.setDispalyName(dispalyName);
					typeInfo.setRecCreateDt(recCreateDt);
					typeInfo.setId(fid);
					typeInfo.setName(name);
					typeInfo.setStatus(status);
					typeInfo.setType(type);
					infoList.add(typeInfo);
				}
			}
			registType.setRegistInfo(registInfo);
			registType.setTypeInfos(infoList);
			registType.setPrompt(prompt);
		}
		return registType;
	}

	/**
	 * 解析城市
	 * 
	 * @param obj
	 * @return
	 */
	private Object parseCity(JSONObject obj) {
		// Declared as Object but returns a City; null input leaves it at defaults.
		City city = new City();
		if (obj != null) {
			// id
			int id = optInt(obj, "id");
			// 地区名称
			String name = optString(obj, "name");
			// 省份id
			int provinceId = optInt(obj, "provinceid");
			city.setId(id);
			city.setName(name);
			city.setProvinceId(provinceId);
		}
		return city;
	}

	/**
	 * 获取城市列表
	 * 
	 * @param array
	 * @return
	 */
	private Object parseCities(JSONArray array) {
		// Same per-element mapping as parseCity; returns an empty list for a null array.
		List<City> cities = new ArrayList<City>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// id
				int id = optInt(obj, "id");
				// 地区名称
				String name = optString(obj, "name");
				// 省份id
				int provinceId = optInt(obj, "provinceid");
				City city = new City();
				city.setId(id);
				city.setName(name);
				city.setProvinceId(provinceId);
				cities.add(city);
			}
			return cities;
		}
		return cities;
	}

	/**
	 * 获取答案，取最后一项
	 * 
	 * @param array
	 * @return
	 */
	private Object parseAnswer(JSONArray array) {
		// Overwrites answer for each element, so only the last element's Answer survives; three
		// entries give the third one's text. An empty or null array gives null.
		String answer = null;
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				answer = optString(obj, "Answer");
			}
		}
		return answer;
	}

	/**
	 * 获取帮助列表
	 * 
	 * @param array
	 * @return
	 */
	private Object parseHelpBooks(JSONArray array) {
		// Returns an empty list for a null array; each entry keeps Id, CategoryId, Title and
		// Question.
		List<UserHelpBook> books = new ArrayList<UserHelpBook>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// id
				int id = optInt(obj, "Id");
				// 分类id
				int categoryId = optInt(obj, "CategoryId");
				// 标题
				String title = optString(obj, "Title");
				// 问题
				String qustion = optString(obj, "Question");
				UserHelpBook book = new UserHelpBook();
				book.setCategoryId(categoryId);
				book.setId(id);
				book.setQustion(qustion);
				book.setTitle(title);
				books.add(book);
			}
			return books;
		}
		return books;
	}

	/**
	 * 解析就诊卡正则
	 * 
	 * @param obj
	 * @return
	 */
	private Object parseAddCureCardReg(JSONObject obj) {
		// Reads the card-number pattern, its hint and the duplicate message as plain strings;
		// nothing here compiles or applies the pattern. Null input gives an object with all three
		// unset.
		AddCureCardREG reg = new AddCureCardREG();
		if (obj != null) {
			// 就诊卡正则
			String jzk_number_regx = optString(obj, "jzk_number_regx");
			// 就诊卡提示
			String jzk_number_tip = optString(obj, "jzk_number_tip");
			// 就诊卡重复提示
			String jzk_number_repeat = optString(obj, "jzk_number_repeat");
			reg.setJzk_number_regx(jzk_number_regx);
			reg.setJzk_number_repeat(jzk_number_repeat);
			reg.setJzk_number_tip(jzk_number_tip);

		}
		return reg;
	}

	/**
	 * 解析通知消息
	 * 
	 * @param obj
	 * @return
	 * @throws ParseException
	 */
	private Notification parseNotification(JSONObject obj)
			throws ParseException {
		// Returns a default Notification for null input. _createtime must be in yyyy-MM-dd
		// HH:mm:ss; otherwise ParseException propagates to the caller.
		Notification notification = new Notification();
		if (obj != null) {
			// id
			int id = optInt(obj, "_id");
			// 内容
			String content = optString(obj, "_content");
			// 通知时间
			String strDate = optString(obj, "_createtime");
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date date = format.parse(strDate);
			// 标题
			String title = optString(obj, "_title");
			// userId
			int userId = optInt(obj, "_userid");
			// 状态
			int status = optInt(obj, "_status");
			// code
			String code = optString(obj, "_code");
			notification.setMsgId(id);
			notification.setContent(content);
			notification.setCreateTime(date);
			notification.setTitle(title);
			notification.setUserId(userId);
			notification.setStatus(status);
			notification.setCode(code);
		}
		return notification;
	}

	/**
	 * 解析消息列表
	 * 
	 * @param array
	 * @return
	 * @throws ParseException
	 */
	private List<Notification> parseNotifications(JSONArray array)
			throws ParseException {

		// Hands each element to parseNotification, so one malformed time throws and discards the
		// whole list. A null array gives null, while a non-object element becomes a default
		// Notification.
		if (array != null) {
			List<Notification> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				list.add(parseNotification(obj));
			}
			return list;
		}
		return null;
	}

	/**
	 * 支付参数信息
	 * 
	 * @param obj
	 * @return
	 */
	private UsmpayPacket parseUsmpayPacket(JSONObject obj) {
		// Returns null for null input, unlike the object parsers that return an empty entity. The
		// four payment fields are copied as strings without change.
		UsmpayPacket packet = null;
		if (obj == null)
			return null;
		packet = new UsmpayPacket();
		// 商户签名
		String MerSign = optString(obj, "MerSign");
		// 随机码
		String ChrCode = optString(obj, "ChrCode");
		// 交易Id
		String TransId = optString(obj, "TransId");
		// 商户id
		String merchantID = optString(obj, "merchantID");
		packet.setMerSign(MerSign);
		packet.setChrCode(ChrCode);
		packet.setTransId(TransId);
		packet.setMerchantId(merchantID);
		return packet;
	}

	/**
	 * 解析医生信息
	 * 
	 * @param obj
	 * @return
	 */
	private Doctor parseDoctor(JSONObject obj) {
		// Single-object counterpart of parseDoctors, with the same keys and the same total-fee
		// sum, but it returns null instead of an empty Doctor when obj is null.
		Doctor doctor = null;
		if (obj == null)
			return null;
		// 医生id
		int docId = optInt(obj, "_did");
		// 医生名称
		String drName = optString(obj, "_dname");
		// 医生职称
		String drTitle = optString(obj, "_dzc");
		// 医生评分
		double docScore = optDouble(obj, "_dscore");
		// 医生所在医院
		String hosName = optString(obj, "_hName");
		// 医生所在医院id
		int hosId = optInt(obj, "_dhid");
		// 医生所在科室
		String offName = optString(obj, "_fName");
		// 医生所在科室id
		int offId = optInt(obj, "_dfid");
		// 医生简介
		String introduction = optString(obj, "_dresume");
		// 医生擅长
		String docSpecial = optString(obj, "_dspecial");
		// 医生特色
		String docGood = optString(obj, "_doctor_disease");
		// 医生sourceId
		int sourceId = optInt(obj, "_dsourceid");
		// 医生挂号费
		double guideFee = optDouble(obj, "_dmoney");
		// 医生专家费
		double cureFee = optDouble(obj, "_dmedicalmoney");
		// 医生其它费用
		double otherFee = optDouble(obj, "_dothermoney");
		// 医生是否支持挂号
		int isRegist = optInt(obj, "_disregister");
		// 医生是否支持预约
		int isOrder = optInt(obj, "_disreserve");
		// 总金额
		double totalFee = guideFee + cureFee + otherFee;
		doctor = new Doctor();
		doctor.setDocId(docId);
		doctor.setName(drName);
		doctor.setJobTitle(drTitle);
		doctor.setScore((float) docScore);
		doctor.setHosName(hosName);
		doctor.setHosId(hosId);
		doctor.setOffName(offName);
		doctor.setOffId(offId);
		doctor.setIntroduction(introduction);
		doctor.setSpecial(docSpecial);
		doctor.setGood(docGood);
		doctor.setSourceId(sourceId);
		doctor.setGuideFee((float) guideFee);
		doctor.setCureFee((float) cureFee);
		doctor.setOtherFee((float) otherFee);
		doctor.setIsRegist(isRegist);
		doctor.setIsOrder(isOrder);
		doctor.setTotalFee((float) totalFee);

		return doctor;
	}

	/**
	 * 获取待结算缴费信息
	 * 
	 * @param array
	 * @return
	 */
	private List<RegistRecord> parseRegistRecords(JSONArray array) {
		// Returns an empty list for a null array. Unlike the other list parsers it skips elements
		// that are not JSON objects, so the result can be shorter than the array.
		List<RegistRecord> list = new ArrayList<>();
		if (array != null) {
			int len = array.length();
			for (int i = 0; i < len; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// optJSONObject returns null for a non-object element; skipping it avoids the
				// NullPointerException the opt helpers would throw on a null obj.
				if (obj == null)
					continue;
				// 挂号单id
				int id = optInt(obj, "_prid");
				// 挂号单所在医院id
				int hospitalId = optInt(obj, "_prhid");
				// 挂号单所在医院名称
				String hospitalName = optString(obj, "_hname");
				// 挂号类型
				int regType = optInt(obj, "_regtype");
				// 挂号总费用
				double totalFee = optDouble(obj, "_ordermoney");
				// 挂号所属姓名
				String patientName = optString(obj, "_familyname");
				// 挂号科室名称
				String officeName = optString(obj, "_fname");
				// 挂号医生名称
				String doctorName = optString(obj, "_dname");
				// 挂号编号
				String regtNo = optString(obj, "_prnumber");
				// 挂号就诊卡
				String cardNum = optString(obj, "_cardnumber");
				// 挂号状态
				int status = optInt(obj, "_prstatus");
				// 挂号预约时间
				String orderTime = optString(obj, "_ordertime");
				// 挂号联系电话
				String phone = optString(obj, "_phone");
				RegistRecord record = new RegistRecord();
				// 设置挂号单id
				record.setId(id);
				// 设置挂号就诊卡
				record.setCureCard(cardNum);
				// 设置挂号医生名称
				record.setDoctorName(doctorName);
				// 设置挂号单所在医院id
				record.setHospitalId(hospitalId);
				// 设置挂号单所在医院名称
				record.setHospitalName(hospitalName);
				// 设置挂号科室名称
				record.setOfficeName(officeName);
				// 设置挂号所属姓名
				record.setPatientName(patientName);
				// 设置挂号编号
				record.setRegistNo(regtNo);
				// 设置挂号类型
				record.setRegistType(regType);
				// 设置挂号状态
				record.setStatus(status);
				// 设置挂号总费用
				record.setTotalFee((float) totalFee);
				// 设置挂号预约时间
				record.setOrderTime(orderTime);
				// 设置挂号联系电话
				record.setPatientPhone(phone);
				list.add(record);
			}
			return list;
		}
		return list;
	}

	/**
	 * 解析就诊卡列表
	 * 
	 * @param array
	 * @return
	 */
	private List<CureCard> parseCureCards(JSONArray array) {
		// Flat card list holding number, hospital name, status and id only. Family and phone
		// fields stay unset, unlike the cards built inside parseFamilies.
		List<CureCard> list = new ArrayList<>();
		if (array != null) {
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 卡号
				String cardNum = optString(obj, "_cardnumber");
				// 卡所属医院名称
				String hosName = optString(obj, "_hospitalname");
				// 卡状态
				int status = optInt(obj, "_cstatus");
				// 卡id
				int cardId = optInt(obj, "_cardid");
				CureCard card = new CureCard();
				card.setCardNumber(cardNum);
				card.setHospitalName(hosName);
				card.setStatus(status);
				card.setCardId(cardId);
				list.add(card);
			}
			return list;
		}
		return list;
	}

	/**
	 * 获取诊疗数
	 * 
	 * @param obj
	 * @return
	 */
	private TodaySummary parseTodaySummary(JSONObject obj) {
		// Maps the six numbered counters Count1 to Count6, in order, onto named fields; a missing
		// counter is 0. Returns a default summary for null input.
		TodaySummary summary = new TodaySummary();
		if (obj != null) {
			// 今日预约数
			int count1 = optInt(obj, "Count1");
			// 今日挂号数
			int count2 = optInt(obj, "Count2");
			// 今日排队数
			int count3 = optInt(obj, "Count3");
			// 未消费的订单
			int count4 = optInt(obj, "Count4");
			// 检验单
			int count5 = optInt(obj, "Count5");
			// 检查单
			int count6 = optInt(obj, "Count6");
			// 设置今日预约数
			summary.setOrder(count1);
			// 设置今日挂号数
			summary.setRegist(count2);
			// 设置今日排队数
			summary.setQueue(count3);
			// 设置未消费的订单
			summary.setPayment(count4);
			// 设置检验单
			summary.setExamination(count5);
			// 设置检查单
			summary.setInspect(count6);
		}
		return summary;
	}

	/**
	 * 解析检验单类型
	 * 
	 * @param array
	 * @return
	 */
	private List<ExamType> parseExamTypes(JSONArray array) {
		// A null array gives null; the ExamType key is kept as a string id.
		if (array != null) {
			List<ExamType> list = new ArrayList<>();
			int arrayLen = array.length();
			for (int i = 0; i < arrayLen; ++i) {
				JSONObject obj = array.optJSONObject(i);
				// 初始化
				ExamType examType = new ExamType();
				// 检验单id
				String examId = optString(obj, "ExamType");
				// 检验单名称
				String examName = optString(obj, "ExamTypeName");
				examType.setExamId(examId);
				examType.setExamTypeName(examName);
				list.add(examType);
			}
			return list;
		}
		return null;
	}

	/**
	 * 解析json数据，key 决定 content 的解析方式
	 */
	public static Result<Object> parseResult(int key, String json) {
		// result stays null if the text is not a JSON object, because new JSONObject throws before
		// the Result is created; a null return therefore means unparseable input.
		Result<Object> result = null;
		try {
			// 获取结果得json对象
			JSONObject jobj = new JSONObject(json);
			// Once created, the Result is returned even if the content parser later throws:
			// stateCode and message are kept, and content stays null because setContent is
			// skipped.
			result = new Result<Object>();
			// Through the static helpers, stateCode defaults to 0 and message to null when they
			// are absent.
			result.setStateCode(optInt(jobj, "stateCode"));
			result.setMessage(optString(jobj, "message"));
			Object object = null;
			// parseResult is static, so the instance parsers are reached through the singleton.
			JsonParser parser = JsonParser.getInstance();
			// The key must match a case exactly, and each case reads "content" in the shape its
			// parser expects: an array, an object, a string or an int.
			switch (key) {
			// 排队科室
			case 2131100075:
				object = parser.parseQueues(jobj.optJSONArray("content"));
				break;
			// 消息列表
			case 2131100076:
				object = parser.parseNotifications(jobj.optJSONArray("content"));
				break;
			case 2131100077:
				// Integer content: optInt gives 0 when content is missing or JSON null, so a
				// stored 0 may also mean no value.
				object = Integer.valueOf(optInt(jobj, "content"));
				break;
			// 家庭成员列表
			case 2131100080:
			// Stacked labels share one parser; the same holds for the other grouped cases below.
			case 2131100081:
				object = parser.parseFamilies(jobj.optJSONArray("content"));
				break;
			// 挂号排班时间段
			case 2131100083:
				object = parser.parseScheduleGroups(jobj.optJSONArray("content"));
				break;
			// 挂号排班细分
			case 2131100084:
				// getJSONArray, unlike optJSONArray, throws when content is missing or not an
				// array. The catch below handles that, so such a reply yields a Result with null
				// content rather than an empty list.
				object = parser.parseScheduleSums(jobj.getJSONArray("content"));
				break;
			// 医院列表
			case R.id.getDate:
				// This label and the next one both run parseHospitals on the same content array.
				object = parser.parseHospitals(jobj.optJSONArray("content"));
				break;
			case 2131100086:
				object = parser.parseHospitals(jobj.optJSONArray("content"));
				break;
			// 科室信息
			case 2131100088:
				// parseOffice never returns null, so a missing object gives an Office with default
				// fields.
				object = parser.parseOffice(jobj.optJSONObject("content"));
				break;
			case R.id.msg_regist_tradeno_result:
				// jobj.optString gives an empty string when content is missing, whereas the case
				// below that calls the class's own optString gives null.
				object = jobj.optString("content");
				break;
			case R.id.msg_regist_lock_result:
				object = jobj.optString("content");
				break;
			// 评价列表
			case 2131100091:
				// parseEvaluates can throw ParseException on a bad date; the catch at the end
				// keeps the Result but leaves content null.
				object = parser.parseEvaluates(jobj.optJSONArray("content"));
				break;
			// 专家列表
			case 2131100093:
			case 2131100125:
				// Both keys produce the underscore-keyed Doctor list with a computed total fee.
				object = parser.parseDoctors(jobj.optJSONArray("content"));
				break;
			// 医院详情
			case R.id.get_hospital_success:
				// parseHospital re-parses its phone and website strings, and bad text there throws
				// JSONException, which is caught below.
				object = parser.parseHospital(jobj.optJSONObject("content"));
				break;
			case 2131100095:
				object = parser.parseFamilies(jobj.optJSONArray("content"));
				break;
			// 医生信息
			case 2131100096:
				// parseDoctor returns null for a missing object, so content is null both then and
				// after a parse failure.
				object = parser.parseDoctor(jobj.optJSONObject("content"));
				break;
			case 2131100098:
				// The class's optString returns null for missing or JSON-null content, not the
				// empty string that jobj.optString gives in the neighbouring string cases.
				object = optString(jobj, "content");
				break;
			// 就诊卡列表
			case 2131100099:
				object = parser.parseCureCards(jobj.optJSONArray("content"));
				break;
			// 检验报告列表
			case 2131100101:
				// Report entries carry type 0 and exam entries type 1, so a list's source can be
				// told from its elements.
				object = parser.parseReportInspections(jobj.optJSONArray("content"));
				break;
			// 检验详细信息
			case 2131100102:
				object = parser.parseExamInspections(jobj.optJSONArray("content"));
				break;
			// 用户信息
			case 2131100106:
				object = parser.parseUserInfo(jobj.optJSONObject("content"));
				break;
			case R.id.addEvaluate:
				object = jobj.optString("content");
				break;
			// 版本更新信息
			case 2131100111:
				// parseUpdateLog throws on a bad _updatetime; the catch below then leaves content
				// null.
				object = parser.parseUpdateLog(jobj.optJSONObject("content"));
				break;
			case R.id.msg_pay_pay_result:
				object = jobj.optString("content");
				break;
			case R.id.msg_regist_regist_result:
				object = jobj.optString("content");
				break;
			// 挂号记录
			case 2131100116:
				object = parser.parseRegistRecords(jobj.optJSONArray("content"));
				break;
			case 2131100117:
				object = parser.parseRegistRecords(jobj.optJSONArray("content"));
				break;
			case 2131100121:
				object = jobj.optString("content");
				break;
			case 2131100122:
				object = jobj.optString("content");
				break;
			// 医院地图
			case 2131100128:
				object = parser.parseHospitalMaps(jobj.optJSONArray("content"));
				break;
			// 医院公告
			case 2131100134:
				object = parser.parseAnnouncements(jobj.optJSONArray("content"));
				break;
			// 科室分类列表
			case R.id.get_departments_success:
				// Categories with nested offices; parseOfficeBases sets a category's offices to
				// null when its _hospitaloffice array is missing.
				object = parser.parseOfficeBases(jobj.optJSONArray("content"));
				break;
			// 科室列表
			case R.id.get_child_success:
				object = parser.parseOffices(jobj.optJSONArray("content"));
				break;
			case 2131100137:
				object = jobj.optString("content");
				break;
			// 预存款流水
			case 2131100139:
				// getJSONArray again: a missing array throws, and content stays null.
				object = parser.parseInventories(jobj.getJSONArray("content"));
				break;
			// 价格列表
			case R.id.msg_price_query_result:
				// Same getJSONArray rule as the case above, so parsePriceLists always receives a
				// non-null array.
				object = parser.parsePriceLists(jobj.getJSONArray("content"));
				break;
			// 订单号
			case 2131100142:
				// Content becomes the "OrderId&OrderNo" string built by parseOrderId, or null when
				// the object is absent.
				object = parser.parseOrderId(jobj.optJSONObject("content"));
				break;
			// 充值记录
			case 2131100143:
				object = parser.parseRecharges(jobj.optJSONArray("content"));
				break;
			case 2131100144:
				// The int from optInt is autoboxed to Integer when assigned to Object; a missing
				// content gives 0.
				object = jobj.optInt("content");
				break;
			// 评价题目列表
			case 2131100145:
				object = parser.parseQuestionTitles(jobj.optJSONArray("content"));
				break;
			// 评价内容
			case 2131100146:
				object = parser.parseQuestionContents(jobj.optJSONArray("content"));
				break;
			case 2131100147:
				object = jobj.optString("content");
				break;
			case 2131100150:
				object = jobj.optInt("content");
				break;
			case 2131100151:
				object = jobj.optString("content");
				break;
			// 今日诊疗
			case 2131100152:
				object = parser.parseTodaySummary(jobj.optJSONObject("content"));
				break;
			// 预约记录
			case 2131100153:
				object = parser.parseOrderRecords(jobj.optJSONArray("content"));
				break;
			case 2131100158:
				object = parser.parseRegistRecords(jobj.optJSONArray("content"));
				break;
			case 2131100159:
				object = parser.parseOrderRecords(jobj.optJSONArray("content"));
				break;
			// 排队信息列表
			case 2131100160:
				object = parser.parseQueueInfos(jobj.optJSONArray("content"));
				break;
			case 2131100161:
				object = parser.parseReportInspections(jobj.optJSONArray("content"));
				break;
			case 2131100162:
				object = parser.parseExamInspections(jobj.optJSONArray("content"));
				break;
			// 二级排班
			case 2131100163:
				object = parser.parseSubSchedules(jobj.optJSONArray("content"));
				break;
			// 排班科室
			case 2131100164:
			case 2131100166:
			case R.id.getSchedule:
			case 2131100174:
				object = parser.parseOfficeQueues(jobj.optJSONArray("content"));
				break;
			// 科室
			case 2131100165:
			case 2131100172:
			case 2131100179:
			case 2131100180:
				object = parser.parseOfficeList(jobj.optJSONArray("content"));
				break;
			// 挂号方式
			case 2131100167:
			case 2131100168:
			case 2131100169:
				// Content is a RegistType even though parseRegistType declares Object as its
				// return type.
				object = parser.parseRegistType(jobj.optJSONObject("content"));
				break;
			// 挂号记费的医生
			case R.id.getScheduleByOffice:
				object = parser.parseFeeDoctors(jobj.optJSONArray("content"));
				break;
			// 预约记费的医生
			case 2131100173:
			case 2131100181:
				object = parser.parseApptDoctors(jobj.optJSONArray("content"));
				break;
			// 医生出诊列表
			case 2131100175:
				object = parser.parseDoctorList(jobj.optJSONArray("content"));
				break;
			// 排班信息
			case 2131100176:
				object = parser.parseSchedules(jobj.optJSONArray("content"));
				break;
			// 预约号列表
			case 2131100177:
				object = parser.parseScheduleFees(jobj.optJSONArray("content"));
				break;
			// 预约排班列表
			case 2131100178:
				object = parser.parseScheduleColumns(jobj.optJSONArray("content"));
				break;
			// 城市列表
			case 2131100182:
				object = parser.parseCities(jobj.optJSONArray("content"));
				break;
			// 城市
			case 2131100183:
				object = parser.parseCity(jobj.optJSONObject("content"));
				break;
			// 帮助列表
			case 2131100184:
				object = parser.parseHelpBooks(jobj.optJSONArray("content"));
				break;
			// 答案
			case 2131100185:
				// Content is a single String, the last answer, or null, not a list.
				object = parser.parseAnswer(jobj.optJSONArray("content"));
				break;
			case 2131100188:
				object = parser.parseUserInfo(jobj.optJSONObject("content"));
				break;
			// 就诊卡正则
			case 2131100189:
				object = parser.parseAddCureCardReg(jobj.optJSONObject("content"));
				break;
			// 支付参数
			case R.id.msg_pay_get_union_order_info:
				// A missing object yields null content here, because parseUsmpayPacket returns
				// null for it.
				object = parser.parseUsmpayPacket(jobj.optJSONObject("content"));
				break;
			// 检验单类型
			case 2131100196:
				object = parser.parseExamTypes(jobj.optJSONArray("content"));
				break;
			// An unknown key leaves content null while stateCode and message are still filled in.
			default:
				break;
			}
			// Reached only if the chosen parser returned normally.
			result.setContent(object);
		} catch (Exception e) {
			// Every failure ends here, whether from JSON or date parsing or a NullPointerException
			// from an unchecked array. The stack trace is printed, and the partly filled Result,
			// or null, is returned.
			e.printStackTrace();
		}
		return result;
	}
}
