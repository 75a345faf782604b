/*
 * Builds fixed sample data for a hospital booking client and turns it into JSON text by request
 * name. Each static builder creates new entity objects, fills them through setters and returns
 * them as a list, map, array or single object, and nothing is cached, so every call yields fresh
 * instances. getStr is the entry point that ties them together: it picks one builder by the name
 * passed in, wraps that builder's output in a Result with a state code, and returns the text
 * produced by JsonParser.toJson2. The class holds no fields, so its methods can be called in any
 * order.
 */
package com.eldato.data;

import com.eldato.data.entity.ChooseTime;
import com.eldato.data.entity.CureCard;
import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Evaluate;
import com.eldato.data.entity.Family;
import com.eldato.data.entity.Hospital;
import com.eldato.data.entity.HospitalMap;
import com.eldato.data.entity.Inspection;
import com.eldato.data.entity.Office;
import com.eldato.data.entity.PayRecord;
import com.eldato.data.entity.Queue;
import com.eldato.data.entity.QueueInfo;
import com.eldato.data.entity.Result;
import com.eldato.data.entity.SeeBoard;
import com.eldato.data.entity.Sheet;
import com.eldato.util.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataTest {
	
	/**
	 * Returns three Family entries whose card lists hold three, two and one CureCard, in that
	 * order. Every card number is unique and each card sits in exactly one list. The first
	 * family's list mixes cards from two hospitals, so a consumer that groups cards by hospital
	 * must not assume one hospital per family.
	 */
	public static List<Family> getCardList(){
		List<Family> families = new ArrayList<Family>();
		Family f1 = new Family();
		Family f2 = new Family();
		Family f3 = new Family();
		List<CureCard> c1 = new ArrayList<CureCard>();
		List<CureCard> c2 = new ArrayList<CureCard>();
		List<CureCard> c3 = new ArrayList<CureCard>();
		CureCard card1 = new CureCard();
		CureCard card2 = new CureCard();
		CureCard card3 = new CureCard();
		CureCard card4 = new CureCard();
		CureCard card5 = new CureCard();
		CureCard card6 = new CureCard();
		card1.setCardNumber("1002013001");
		card1.setHospitalName("南昌大学第二附属医院");
		card2.setCardNumber("1002013002");
		card2.setHospitalName("南昌大学第二附属医院");
		card3.setCardNumber("2002013001");
		card3.setHospitalName("南昌大学第一附属医院");
		card4.setCardNumber("1002013005");
		card4.setHospitalName("南昌大学第二附属医院");
		card5.setCardNumber("2002013005");
		card5.setHospitalName("南昌大学第一附属医院");
		card6.setCardNumber("2002013009");
		card6.setHospitalName("南昌大学第一附属医院");
		c1.add(card1);
		c1.add(card2);
		c1.add(card3);
		c2.add(card4);
		c2.add(card5);
		c3.add(card6);
		f1.setList(c1);
		f1.setFamilyName("孙一凡");
		f1.setFamilyShip("本人");
		f2.setList(c2);
		f2.setFamilyName("吴可");
		f2.setFamilyShip("亲属");
		f3.setList(c3);
		f3.setFamilyName("陈悦悦");
		f3.setFamilyShip("亲属");
		families.add(f1);
		families.add(f2);
		families.add(f3);
		return families;
	}
	
	/**
	 * Builds two cards that both carry the same hospital name. They are separate objects from the
	 * cards in getCardList.
	 */
	public static List<CureCard> getCureCard(){
		List<CureCard> cards = new ArrayList<>();
		CureCard card1 = new CureCard();
		CureCard card2 = new CureCard();
		card1.setCardNumber("021775776");
		card1.setHospitalName("南昌大学第二附属医院");
		card2.setCardNumber("021876123");
		card2.setHospitalName("南昌大学第二附属医院");	
		cards.add(card1);
		cards.add(card2);
		return cards;
	}
	/**
	 * Private, so it is reached only through the getDoctorInfo branch of getStr. The specialties
	 * are one string joined by ASCII commas with repeats left in, so splitting it on commas yields
	 * eight parts, several of them the same.
	 */
	private static Doctor getDoctor(){
		Doctor doctor = new Doctor();
		doctor.setName("何静怡");
		doctor.setHosName("南昌大学第二附属医院");
		doctor.setOffName("耳鼻喉科");
		doctor.setJobTitle("副主任医师");
		doctor.setIntroduction("姓名，性别，职位，擅长姓名，性别，职位，擅长姓名，性别，职位，擅长姓名，性别，职位，擅长姓名，性别，职位，擅长姓名，性别，职位，擅长姓名，性别，职位，擅长姓名，性别，职位，擅长姓名，性别，职位，擅长姓名，性别，职位，擅长");
		doctor.setGood("肝炎,抗肝纤维化,人工肾治疗,肝硬化,人工肾治疗,肝硬化,人工肾治疗,肝硬化");
		return doctor;
	}
	
	/**
	 * Shared by the getHospitalEvaluate and getDoctorEvaluate branches, so both return identical
	 * reviews. The four entries are not sorted by date: the second one has the latest year, and
	 * the third and fourth months run backwards.
	 */
	public static List<Evaluate> getEvaluate(){
		List<Evaluate> evaluate = new ArrayList<>();
		Evaluate a1 = new Evaluate();
		a1.setName("张三");
		// The deprecated Date(int, int, int) constructor adds its first argument to 1900, treats
		// the second as a zero-based month index, and sets midnight in the default time zone.
		a1.setDate(new Date(100, 1, 4));
		a1.setContent("内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！");
		
		Evaluate a2 = new Evaluate();
		a2.setName("张三");
		a2.setDate(new Date(112, 5, 10));
		a2.setContent("内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！");
		
		Evaluate a3 = new Evaluate();
		a3.setName("张三");
		a3.setDate(new Date(100, 5, 4));
		a3.setContent("内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！");
		
		Evaluate a4 = new Evaluate();
		a4.setName("张三");
		a4.setDate(new Date(100, 3, 4));
		a4.setContent("内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！内容好多啊！！");
		
		evaluate.add(a1);
		evaluate.add(a2);
		evaluate.add(a3);
		evaluate.add(a4);
		return evaluate;
	}

	/**
	 * Builds one SeeBoard item whose queue details are kept as text rather than as an object. The
	 * QueueInfo is serialized first and stored in infojson, so when getStr serializes the outer
	 * Result, the queue data is already JSON text inside it.
	 */
	private static List<SeeBoard> getEvent(){
		List<SeeBoard> events=new ArrayList<SeeBoard>();
		SeeBoard item=new SeeBoard();
		item.setUserName("马骏");item.setCardNo("88889934");
		item.setPhone("13800000000");item.setHospitalId(15666);
		item.setAge(25);
		QueueInfo queue = new QueueInfo();
		queue.setStatus(1);
		queue.setOfficeName("普外科");
		// The sample keeps myPos equal to frontCount plus one (18 + 1 = 19). Keep that relation if
		// either value is changed.
		queue.setMyPos(19);queue.setFrontCount(18);
		queue.setWaitTime(60);
		// The JSON string is produced at this point from the fields set so far, so any QueueInfo
		// setter called after this line would not reach infojson.
		item.setInfojson(JsonParser.toJson2(queue));
		events.add(item);
		return events;
	}
	
	/**
	 * Only names and ids are set here, with no card lists, unlike getCardList. The ids are not in
	 * ascending order (0, 3, 44, 33), and 0 is used as a real id.
	 */
	public static List<Family> getFamily(){
		List<Family> families = new ArrayList<>();
		Family family1 = new Family();
		Family family2 = new Family();
		Family family3 = new Family();
		Family family4 = new Family();
		family1.setFamilyName("许芳华");
		family1.setFamilyId(0);
		family2.setFamilyName("林佳佳");
		family2.setFamilyId(3);
		family3.setFamilyName("郭子轩");
		family3.setFamilyId(44);
		family4.setFamilyName("邓伟");
		family4.setFamilyId(33);
		families.add(family1);
		families.add(family2);
		families.add(family3);
		families.add(family4);
		return families;
	}
	
	/**
	 * The visit count is stored as the string "120", while the score is a float.
	 */
	public static Hospital getHospital(){
		Hospital hospital = new Hospital();
		hospital.setHospitalName("南昌大学第一附属医院");
		hospital.setScore(4.2f);
		hospital.setVisit_num("120");
		hospital.setIntroduction("内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容");
		return hospital;
	}
	
	/**
	 * Each of the three hospitals has a different pair of registered/reservation flags: (0,1),
	 * (1,1) and (1,0). This gives a filter on either flag both matching and non-matching entries.
	 */
	public static List<Hospital> getHospitals(){
		List<Hospital> hospitals = new ArrayList<Hospital>();	
		Hospital h1 = new Hospital();
		h1.setHospitalName("南昌大学第一附属医院");
		h1.setRegistered(0);
		h1.setReservation(1);
		Hospital h2 = new Hospital();
		h2.setHospitalName("南昌大学第二附属医院");
		h2.setRegistered(1);
		h2.setReservation(1);
		Hospital h3 = new Hospital();
		h3.setHospitalName("南昌大学第三附属医院");
		h3.setRegistered(1);
		h3.setReservation(0);
		hospitals.add(h1);
		hospitals.add(h2);
		hospitals.add(h3);
		return hospitals;
	}
	
	/**
	 * Returns null rather than an empty list, so the getInnerMap branch serializes a Result whose
	 * content is null.
	 */
	public static List<HospitalMap> getInnerMap(){
		List<HospitalMap> maps = null;
		return maps;
	}
	
	/**
	 * The card and the report time are held as plain strings. This keeps the leading zero of a
	 * card number such as "021123456", and means the time is a yyyy-MM-dd text rather than a Date.
	 */
	public static List<Inspection> getInspection(){
		List<Inspection> inspections = new ArrayList<Inspection>();
		Inspection h1 = new Inspection();
		Inspection h2 = new Inspection();
		h1.setName("血液细胞检验报告单");
		h1.setHosName("南昌大学第二附属医院");
		h1.setOfficeName("内科ICU");
		h1.setPatientName("杜志远");
		h1.setCureCard("021123456");
		h1.setOutTime("2013-06-07");
		h2.setName("生化检验报告单");
		h2.setHosName("南昌大学第一附属医院");
		h2.setOfficeName("生化科");
		h2.setPatientName("蒋浩然");
		h2.setCureCard("050789098");
		h2.setOutTime("2013-06-03");
		inspections.add(h1);
		inspections.add(h2);
		return inspections;
	}
	
	/**
	 * Only name, score and waitDoc are set, and no office id, unlike getOfficeInfo. All four
	 * offices score 3, and only the first has a waitDoc of 1.
	 */
	public static List<Office> getOffice(){
		List<Office> offices = new ArrayList<Office>();
		Office o1 = new Office();
		o1.setName("外科");
		o1.setScore(3);
		o1.setWaitDoc(1);
		
		Office o2 = new Office();
		o2.setName("外科1");
		o2.setScore(3);
		o2.setWaitDoc(2);
		
		Office o3 = new Office();
		o3.setName("外科12");
		o3.setScore(3);
		o3.setWaitDoc(2);
		
		Office o4 = new Office();
		o4.setName("外科4");
		o4.setScore(3);
		o4.setWaitDoc(2);
		
		offices.add(o1);
		offices.add(o2);
		offices.add(o3);
		offices.add(o4);
		return offices;
	}
	
	/**
	 * One variable is reused for all three entries.
	 */
	private static List<Office> getOfficeInfo(){
		List<Office> list=new ArrayList<Office>();
		Office item=new Office();
		item.setOfficeID(11);
		item.setName("内科");
		item.setIntroduction("信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息");
		list.add(item);
		
		// A new Office is created before the setters run again. Without it, the setters would
		// change the object already added, and the list would hold the same instance three times
		// with the last values.
		item=new Office();
		item.setOfficeID(12);
		item.setName("外科");
		item.setIntroduction("信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息");
		list.add(item);
		
		item=new Office();
		item.setOfficeID(13);
		item.setName("骨科");
		item.setIntroduction("信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息信息");
		list.add(item);
		return list;
	}
	/**
	 * Statuses 0, 1 and 2 each appear once, and the records are ordered by their time string,
	 * newest first. The first eight digits of each order number repeat its time value with the
	 * dashes removed; for example, "2013-07-07" matches the prefix of "20130707654321".
	 */
	public static List<PayRecord> getPayRecord(){
		List<PayRecord> records = new ArrayList<PayRecord>();
		PayRecord pr1 = new PayRecord();
		PayRecord pr2 = new PayRecord();
		PayRecord pr3 = new PayRecord();
		pr1.setUserName("蒋浩然");
		pr1.setHosName("南昌大学第二附属医院");
		pr1.setOfficeName("耳鼻喉科");
		pr1.setOrderNo("20130707654321");
		pr1.setTime("2013-07-07");
		pr1.setStatus(0);
		pr2.setUserName("曹雪");
		pr2.setHosName("南昌大学第一附属医院");
		pr2.setOfficeName("眼科");
		pr2.setOrderNo("20130705765566");
		pr2.setTime("2013-07-05");
		pr2.setStatus(1);
		pr3.setUserName("蒋浩然");
		pr3.setHosName("南昌大学第二附属医院");
		pr3.setOfficeName("内科");
		pr3.setOrderNo("20130701123456");
		pr3.setTime("2013-07-01");
		pr3.setStatus(2);
		records.add(pr1);
		records.add(pr2);
		records.add(pr3);
		return records;
	}

	/**
	 * Returns a new empty list, so the GetQueue branch serializes empty content rather than null.
	 */
	private static List<Queue> getQueue(){
		List<Queue> list=new ArrayList<Queue>();
		return list;
	}
	
	/**
	 * Only name, job title and an integer score are set. The scores are 5, 4 and 4, so two doctors
	 * tie.
	 */
	public static List<Doctor> getRegistDoctor(){
		List<Doctor> doctors = new ArrayList<Doctor>();
		Doctor d1 = new Doctor();
		Doctor d2 = new Doctor();
		Doctor d3 = new Doctor();
		d1.setName("蒋浩然");
		d1.setJobTitle("主任医师");
		d1.setScore(5);
		d2.setName("韩磊");
		d2.setJobTitle("副主任医师");
		d2.setScore(4);
		d3.setName("冯涛");
		d3.setJobTitle("主任医师");
		d3.setScore(4);
		doctors.add(d1);
		doctors.add(d2);
		doctors.add(d3);
		return doctors;
	}
	
    /**
     * Morning holds four one-hour slots and afternoon holds two, all priced at 7. The keys are
     * display strings, and because the map is a HashMap, iterating it does not promise morning
     * before afternoon.
     */
    public static Map<String, List<ChooseTime>> getSchedulesDate(){
		ChooseTime a1 = new ChooseTime();
		a1.setMoney(7);				
		a1.setTime("08:00-09:00");
		
		ChooseTime a2 = new ChooseTime();
		a2.setMoney(7);				
		a2.setTime("09:00-10:00");
		
		ChooseTime a3= new ChooseTime();
		a3.setMoney(7);				
		a3.setTime("10:00-11:00");
		
		ChooseTime a4 = new ChooseTime();
		a4.setMoney(7);				
		a4.setTime("11:00-12:00");
				
		List<ChooseTime> timesA = new ArrayList<>();
		timesA.add(a1);
		timesA.add(a2);
		timesA.add(a3);
		timesA.add(a4);
		
		ChooseTime b1 = new ChooseTime();
		b1.setMoney(7);				
		b1.setTime("15:00-16:00");
		
		ChooseTime b2 = new ChooseTime();
		b2.setMoney(7);				
		b2.setTime("16:00-17:00");	
				
		List<ChooseTime> timesB = new ArrayList<>();
		timesB.add(b1);
		timesB.add(b2);
		
		Map<String, List<ChooseTime>> times = new HashMap<>();
		times.put("上午 08:00---11:30", timesA);
		times.put("下午 14:30---17:30", timesB);
		return times;
    }
    
    
	/**
	 * Returns a fixed five-element array of display strings, with index 0 as the first day. The
	 * getScheduleDates branch serializes it as an array.
	 */
	public static String[] getSchedulesDates(){
		String dates[] = new String[5];
		dates[0] = "8月9日";
		dates[1] = "8月10日";
		dates[2] = "8月11日";
		dates[3] = "8月12日";
		dates[4] = "8月13日";
		return dates;
	} 
	
	/**
	 * Each doctor carries a state of 1 or 0. Only the list built below reaches the returned map.
	 */
	public static Map<String, List<Doctor>> getSchedulesDoctors(){
		Doctor d1 = new Doctor();
		d1.setName("唐甜甜");
		d1.setState(1);
		Doctor d2 = new Doctor();
		d2.setName("宋乐乐");
		d2.setState(0);
		Doctor d3 = new Doctor();
		d3.setName("谢欢欢");
		d3.setState(1);
		Doctor d4 = new Doctor();
		d4.setName("罗豆豆");
		d4.setState(1);
		Doctor d5 = new Doctor();
		d5.setName("梁丹丹");
		d5.setState(1);
		Doctor d6 = new Doctor();
		d6.setName("潘飞飞");
		d6.setState(0);
		Doctor d7 = new Doctor();
		d7.setName("钟婷婷");
		d7.setState(1);
		List<Doctor> doctors = new ArrayList<Doctor>();
		doctors.add(d1);doctors.add(d2);
		Map<String, List<Doctor>> map = new HashMap<>();
		map.put("上午 08:00---11:30", doctors);
		// Both keys point at the same list instance. The JSON therefore shows the same doctors
		// under each half-day, and a change made through one key is visible through the other.
		map.put("下午 14:30---17:30", doctors);
		return map;
	}
	
	/**
	 * The reference range is a "low-high" string and the result is a string, so any in-range check
	 * must parse both. For example, 9.22 lies within 4-10, 4.82 within 3.5-5.6 and 91.2 within
	 * 80-100, so every sample value is in range.
	 */
	public static List<Sheet> getSheet(){
		List<Sheet> sheets = new ArrayList<Sheet>();
		Sheet s1 = new Sheet();
		Sheet s2 = new Sheet();
		Sheet s3 = new Sheet();
		s1.setItemName("白细胞");
		s1.setItemNo("WBC");
		s1.setItemRefValue("4-10");
		s1.setItemUnit("g/L");
		s1.setItemResult("9.22");
		s2.setItemName("红细胞");
		s2.setItemNo("RBC");
		s2.setItemRefValue("3.5-5.6");
		s2.setItemUnit("g/L");
		s2.setItemResult("4.82");
		s3.setItemName("平均红细胞体积");
		s3.setItemNo("MCV");
		s3.setItemRefValue("80-100");
		s3.setItemUnit("pg");
		s3.setItemResult("91.2");
		sheets.add(s1);
		sheets.add(s2);
		sheets.add(s3);
		return sheets;
	}
	
	
	/**
	 * Walks a chain of if-else branches and stops at the first name that matches. Each branch
	 * builds its own Result, sets a state code, usually sets content from one builder, then
	 * serializes it. Names with no branch that assigns str leave the result null, so callers must
	 * handle a null return.
	 */
	public static String getStr(String name){
		
		// Stays null unless a matching branch assigns it.
		String str = null;
//		getScheduleDates 获取排班日期列表
		if(name == "getScheduleDates"){
			Result result = new Result();
			result.setStateCode(Result.SUCCESS);
			result.setContent(getSchedulesDates());
			str = JsonParser.toJson2(result);
		} else	
//			getDoctorsByScheduleDate获取医院某天的在班医生列表
			if (name == "getDoctorsByScheduleDate") {
				Result result = new Result();
				result.setStateCode(Result.SUCCESS);
				result.setContent(getSchedulesDoctors());
				str = JsonParser.toJson2(result);
			} else 
//				getDocTime 获取医生可预约的时间段
				if (name == "getDocTime") {
					Result result = new Result();
					result.setStateCode(1);
					// Uses getTime, whose slots have different prices, not the per-half-day map
					// from getSchedulesDate.
					result.setContent(getTime());
					str = JsonParser.toJson2(result);
				} else 
//					getCardList 获取卡列表
					if (name == "getCardList") {
						Result result = new Result();
						result.setStateCode(1);
						result.setContent(getCardList());
						str = JsonParser.toJson2(result);
					} else 
//						GetHospitalList 获取医院列表
						if (name == "GetHospitalList") {
							Result result = new Result();
							result.setStateCode(1);
							result.setContent(getHospitals());
							str = JsonParser.toJson2(result);
						} else 
//							doPreRegist "content":"预约号&&费用" 提交排班制预约
							if (name == "doPreRegist") {
								Result result = new Result();
								result.setStateCode(1);
								// Content is one string. Splitting it on "&&" yields two parts,
								// "20130910094519" and "300".
								result.setContent("20130910094519&&300");
								str = JsonParser.toJson2(result);
							} else 
								if (name == "getPreRegistResult") {
									
								} else
//		getOffice 获取科室列表
								if (name == "getOffice") {
									Result result = new Result();
									result.setStateCode(1);
									result.setContent(getOffice());
									str = JsonParser.toJson2(result);
								} else 
								if (name == "getHospitalEvaluate") {
									Result result = new Result();
									result.setStateCode(1);
									result.setContent(getEvaluate());
									str = JsonParser.toJson2(result);
								} else 
								if (name == "getRegistDoctor") {
									Result result = new Result();
									result.setStateCode(1);
									result.setContent(getRegistDoctor());
									str = JsonParser.toJson2(result);
								} else 
										if (name == "cancelSuoHao") {
											Result result = new Result();
											result.setStateCode(1);
											// No content is set, so only the state code carries
											// information in this response.
											str = JsonParser.toJson2(result);
										} else 
											if (name == "getHospital") {
												Result result = new Result();
												result.setStateCode(1);
												result.setContent(getHospital());
												str = JsonParser.toJson2(result);
											} else 
													if (name == "getFamily") {
														Result result = new Result();
														result.setStateCode(1);
														result.setContent(getFamily());
														str = JsonParser.toJson2(result);
													} else
														if (name == "getDoctorInfo") {
															Result result = new Result();
															result.setStateCode(1);
															// getDoctor is private, so this branch is its only
															// caller.
															result.setContent(getDoctor());
															str = JsonParser.toJson2(result);
														} else 
														if (name == "getDoctorEvaluate") {
															Result result = new Result();
															result.setStateCode(1);
															// Same list builder as the getHospitalEvaluate
															// branch, so doctor and hospital reviews match.
															result.setContent(getEvaluate());
															str = JsonParser.toJson2(result);
														} else
														if (name == "getCureCard") {
															Result result = new Result();
															result.setStateCode(1);
															result.setContent(getCureCard());
															str = JsonParser.toJson2(result);
														} else
															if (name == "getSheet") {
																Result result = new Result();
																result.setStateCode(1);
																result.setContent(getSheet());
																str = JsonParser.toJson2(result);
															} else 
																if (name == "getInspection") {
																Result result = new Result();
																result.setStateCode(1);
																result.setContent(getInspection());
																str = JsonParser.toJson2(result);
															} else 
																if (name == "getPayRecord") {
																Result result = new Result();
																result.setStateCode(1);
																result.setContent(getPayRecord());
																str = JsonParser.toJson2(result);
															} else 
																if (name == "getInnerMap") {
																Result result = new Result();
																result.setStateCode(1);
																// getInnerMap returns null, so the content here is
																// null.
																result.setContent(getInnerMap());
																str = JsonParser.toJson2(result);
															} else 
																if (name == "getBuildings") {
																
															} else 
																if (name == "GetEventByHId") {
																Result result = new Result();
																result.setStateCode(4900);
																// The event's infojson is already JSON text, so it
																// ends up serialized twice inside this result.
																result.setContent(getEvent());
																str = JsonParser.toJson2(result);
															} else 
																if (name == "GetQueue") {
																Result result = new Result();
																result.setStateCode(5921);
																// An empty list, so the content is present but has
																// no entries.
																result.setContent(getQueue());
																str = JsonParser.toJson2(result);
															} else
																if (name == "GetCommonRegist") {
																Result result = new Result();
																result.setStateCode(2222);
																// Uses getOfficeInfo, which carries office ids and
																// introductions, not getOffice.
																result.setContent(getOfficeInfo());
																str = JsonParser.toJson2(result);
															}
																
		// Null when no branch assigned a value.
		return str;
	}
	
	
	/**
	 * Four slots priced 6, 5, 3 and 100. The hours have no leading zero, so "8:00-9:00" here never
	 * equals the "08:00-09:00" text from getSchedulesDate in a string comparison.
	 */
	public static List<ChooseTime> getTime(){
		List<ChooseTime> chooseTimes = new ArrayList<>();
		ChooseTime time1 = new ChooseTime();
		time1.setTime("8:00-9:00");
		time1.setMoney(6);
		ChooseTime time2 = new ChooseTime();
		time2.setTime("9:00-10:00");
		time2.setMoney(5);
		ChooseTime time3 = new ChooseTime();
		time3.setTime("10:00-11:00");
		time3.setMoney(3);
		ChooseTime time4 = new ChooseTime();
		time4.setTime("11:00-12:00");
		time4.setMoney(100);
		chooseTimes.add(time1);
		chooseTimes.add(time2);
		chooseTimes.add(time3);
		chooseTimes.add(time4);
		return chooseTimes;
	}


}
