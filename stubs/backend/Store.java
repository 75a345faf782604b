package backend;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stands in for the hospital platform's database: the seed (resource /backend/seed.json) and the
 * state the replacement backend builds on it in memory (users, sessions, cards, registrations,
 * appointments, money, messages, jobs). {@link HospitalBackend} calls in only under {@code synchronized (store)},
 * except that the update and picture URLs read the seed, which stays as loaded, without it.
 */
final class Store {

	static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final DateTimeFormatter DM = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	static final DateTimeFormatter NO = DateTimeFormatter.ofPattern("yyyyMMdd");

	final JsonObject seed;
	final JsonObject settings;
	final ZoneId zone;

	final List<User> users = new ArrayList<User>();
	final Map<String, Integer> sessions = new HashMap<String, Integer>();
	final Map<String, String[]> smsCodes = new HashMap<String, String[]>();
	final List<Member> members = new ArrayList<Member>();
	final List<Card> cards = new ArrayList<Card>();
	final List<Bind> binds = new ArrayList<Bind>();
	final Map<String, Source> sources = new HashMap<String, Source>();
	final Map<String, Slot> slots = new HashMap<String, Slot>();
	final Map<Integer, Source> sourceById = new HashMap<Integer, Source>();
	final Map<Integer, Slot> slotById = new HashMap<Integer, Slot>();
	final List<Reg> regs = new ArrayList<Reg>();
	final List<Order> orders = new ArrayList<Order>();
	final List<Recharge> recharges = new ArrayList<Recharge>();
	final List<Union> unions = new ArrayList<Union>();
	final List<Msg> msgs = new ArrayList<Msg>();
	final List<Comment> comments = new ArrayList<Comment>();
	final List<Job> jobs = new ArrayList<Job>();
	final List<String[]> feedback = new ArrayList<String[]>();
	final List<String> errorLogs = new ArrayList<String>();
	/** Questionnaire answers by "hid:card", then paper, then question: the chosen score. */
	final Map<String, Map<Integer, Map<Integer, Integer>>> answered = new HashMap<String, Map<Integer, Map<Integer, Integer>>>();
	final Map<String, Integer> counters = new HashMap<String, Integer>();
	final Map<String, List<Integer>> queueSerials = new HashMap<String, List<Integer>>();

	private int seq = 1000;

	static final class User {
		int id;
		String username, password, phone, name, idcard, email;
		double balance;
		String bdUserId, channelId;
		int deviceType;
	}

	static final class Member {
		int id, userId, hasId;
		String name, phone, sex, ship, card;
	}

	static final class Card {
		int id, userId, member, hid, status;
		String number;
	}

	static final class Bind {
		int id, userId, member, hid, state;
		String number, name, reason;
		LocalDateTime created, decided;
	}

	/** A day's registration source of an office (did 0) or a doctor. */
	static final class Source {
		int id, hid, fid, did, capacity, taken;
		LocalDate date;
		double fee;
		boolean stopped;
	}

	/** An appointment time slot of an office (did 0) or a doctor. */
	static final class Slot {
		int id, hid, fid, did, capacity, taken;
		LocalDate date;
		String session, range;
		double fee;
	}

	static final class Reg {
		int id, userId, member, hid, type, fid, did, sourceId, status, serial;
		String no, cardNumber, patient, phone, orderTime;
		double fee;
		boolean placeTaken, deleted;
		LocalDateTime created, deadline, paid;
	}

	static final class Order {
		int id, userId, member, cardId, hid, fid, did, slotId, state;
		String no, cardNumber, patient, session, range;
		LocalDate date;
		double fee;
		boolean deleted;
		LocalDateTime created, stateTime;
	}

	static final class Recharge {
		int id, userId, mode, state;
		String no;
		double amount;
		LocalDateTime created, succeeded;
	}

	static final class Union {
		int id, userId, orderType, state;
		String orderNumber, transId, chrCode, merSign;
		double amount;
		LocalDateTime created;
	}

	static final class Msg {
		int id, userId, status;
		String title, content, code;
		LocalDateTime created;
		boolean deleted;
	}

	static final class Comment {
		int id, hid, ctype, fid, did;
		String user, text;
		double score;
		LocalDateTime time;
	}

	/** A submit-then-poll job (inpatient bill query, questionnaire rights check). */
	static final class Job {
		int id, userId, hid, type;
		String kind, card;
		LocalDateTime created;
	}

	Store() {
		InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
		seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		settings = seed.getAsJsonObject("settings");
		zone = ZoneId.of(str(settings, "timezone"));
		loadUsers();
	}

	private void loadUsers() {
		Gson gson = new Gson();
		for (JsonElement e : arr("users")) {
			// users, members and cards take the seed keys of their field names
			JsonObject u = e.getAsJsonObject();
			User user = gson.fromJson(u, User.class);
			users.add(user);
			for (JsonElement me : u.getAsJsonArray("members")) {
				Member member = gson.fromJson(me, Member.class);
				member.userId = user.id;
				members.add(member);
			}
			for (JsonElement ce : u.getAsJsonArray("cards")) {
				Card card = gson.fromJson(ce, Card.class);
				card.userId = user.id;
				cards.add(card);
			}
			for (JsonElement me : u.getAsJsonArray("messages")) {
				JsonObject m = me.getAsJsonObject();
				Msg msg = addMsg(user.id, str(m, "title"), str(m, "content"), str(m, "code"));
				msg.status = num(m, "status");
				msg.created = now().minusMinutes(num(m, "minutesAgo"));
			}
			for (JsonElement re : u.getAsJsonArray("registrations")) {
				JsonObject r = re.getAsJsonObject();
				Reg reg = new Reg();
				reg.id = next();
				reg.userId = user.id;
				reg.hid = num(r, "hid");
				reg.type = num(r, "type");
				reg.fid = num(r, "fid");
				reg.did = num(r, "did");
				reg.cardNumber = str(r, "card");
				reg.member = num(r, "member");
				reg.created = now().minusDays(num(r, "daysAgo")).withHour(7).withMinute(30).withSecond(0).withNano(0);
				if (reg.created.isAfter(now())) {
					reg.created = now().minusMinutes(1).withNano(0);
				}
				Source src = source(reg.hid, reg.fid, reg.did, reg.created.toLocalDate());
				reg.sourceId = src.id;
				reg.fee = src.fee;
				src.taken++;
				reg.placeTaken = true;
				reg.no = "GH" + NO.format(reg.created) + String.format("%06d", reg.id);
				reg.deadline = reg.created.plusMinutes(num(settings, "payMinutes"));
				reg.paid = reg.created.plusMinutes(1);
				reg.status = num(r, "status");
				patientOf(reg, user);
				regs.add(reg);
				if (reg.status == 3) {
					assignSerial(reg);
				}
			}
			for (JsonElement oe : u.getAsJsonArray("orders")) {
				JsonObject o = oe.getAsJsonObject();
				Order order = new Order();
				order.id = next();
				order.userId = user.id;
				order.hid = num(o, "hid");
				order.fid = num(o, "fid");
				order.did = num(o, "did");
				order.cardNumber = str(o, "card");
				order.cardId = num(o, "cardId");
				order.member = num(o, "member");
				order.state = num(o, "state");
				order.date = today().plusDays(num(o, "day"));
				order.session = str(o, "session");
				order.range = str(o, "range");
				order.fee = dbl(o, "fee");
				order.created = now().minusDays(3).withNano(0);
				order.stateTime = order.created;
				order.no = "YY" + NO.format(order.created) + String.format("%06d", order.id);
				order.patient = memberName(user, order.member);
				orders.add(order);
			}
		}
		for (JsonElement e : arr("comments")) {
			JsonObject c = e.getAsJsonObject();
			Comment cm = new Comment();
			cm.id = next();
			cm.hid = num(c, "hid");
			cm.ctype = num(c, "ctype");
			cm.fid = num(c, "fid");
			cm.did = num(c, "did");
			cm.user = str(c, "user");
			cm.score = dbl(c, "score");
			cm.text = str(c, "text");
			cm.time = now().minusDays(num(c, "daysAgo")).minusHours(1).withNano(0);
			comments.add(cm);
		}
	}

	int next() {
		return ++seq;
	}

	LocalDateTime now() {
		return LocalDateTime.now(zone).withNano(0);
	}

	LocalDate today() {
		return now().toLocalDate();
	}

	/** True while a job created at {@code t} is still "being processed" (settings.delaySeconds). */
	boolean pending(LocalDateTime t) {
		return t != null && now().isBefore(t.plusSeconds(num(settings, "delaySeconds")));
	}

	// ----- seed access -----

	JsonArray arr(String key) {
		return seed.getAsJsonArray(key);
	}

	JsonObject find(String key, String field, int value) {
		for (JsonElement e : arr(key)) {
			if (num(e.getAsJsonObject(), field) == value) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	List<JsonObject> where(String key, String field, int value) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : arr(key)) {
			if (value == 0 || num(e.getAsJsonObject(), field) == value) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	JsonObject hospital(int hid) {
		JsonObject h = find("hospitals", "id", hid);
		return h != null && num(h, "open") == 1 ? h : null;
	}

	JsonObject office(int fid) {
		return find("offices", "fid", fid);
	}

	JsonObject officeByCode(int hid, String code) {
		for (JsonObject o : where("offices", "hid", hid)) {
			if (str(o, "code").equals(code)) {
				return o;
			}
		}
		return null;
	}

	JsonObject doctor(int did) {
		return find("doctors", "did", did);
	}

	static int num(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsInt();
	}

	static double dbl(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static double doctorFee(JsonObject d) {
		double sum = 0;
		for (JsonElement e : d.getAsJsonArray("fees")) {
			sum += e.getAsDouble();
		}
		return Math.round(sum * 100) / 100.0;
	}

	// ----- users -----

	User user(int id) {
		for (User u : users) {
			if (u.id == id) {
				return u;
			}
		}
		return null;
	}

	User userByName(String name) {
		for (User u : users) {
			if (u.username.equals(name) || u.phone.equals(name)) {
				return u;
			}
		}
		return null;
	}

	String memberName(User u, int memberId) {
		if (memberId == 0) {
			return u.name;
		}
		Member m = member(u.id, memberId);
		return m == null ? "" : m.name;
	}

	Member member(int userId, int id) {
		for (Member m : members) {
			if (m.userId == userId && m.id == id) {
				return m;
			}
		}
		return null;
	}

	void patientOf(Reg reg, User u) {
		reg.patient = memberName(u, reg.member);
		Member m = member(u.id, reg.member);
		reg.phone = m == null ? u.phone : m.phone;
	}

	/** The user's approved card with that number at that hospital, or null. */
	Card card(int userId, int hid, String number) {
		for (Card c : cards) {
			if (c.userId == userId && c.status == 0 && c.hid == hid && c.number.equals(number)) {
				return c;
			}
		}
		return null;
	}

	List<Card> userCards(int userId, int hid) {
		List<Card> out = new ArrayList<Card>();
		for (Card c : cards) {
			if (c.userId == userId && c.status == 0 && (hid <= 0 || c.hid == hid)) {
				out.add(c);
			}
		}
		return out;
	}

	Msg addMsg(int userId, String title, String content, String code) {
		Msg m = new Msg();
		m.id = next();
		m.userId = userId;
		m.title = title;
		m.content = content;
		m.code = code;
		m.created = now();
		msgs.add(m);
		return m;
	}

	int count(String key) {
		Integer n = counters.get(key);
		return n == null ? 0 : n;
	}

	void bump(String key) {
		counters.put(key, count(key) + 1);
	}

	// ----- sources, slots and queues -----

	Source source(int hid, int fid, int did, LocalDate date) {
		String key = hid + ":" + fid + ":" + did + ":" + date;
		Source s = sources.get(key);
		if (s == null) {
			s = new Source();
			s.id = (int) (date.toEpochDay() % 1000) * 100000 + (did > 0 ? 50000 + did : fid);
			s.hid = hid;
			s.fid = fid;
			s.did = did;
			s.date = date;
			if (did == 0) {
				JsonObject o = office(fid);
				s.fee = dbl(o, "regFee");
				s.capacity = num(o, "regCap");
				s.stopped = num(o, "stopped") == 1;
			} else {
				JsonObject d = doctor(did);
				s.fee = doctorFee(d);
				s.capacity = num(d, "regCap");
				s.stopped = num(d, "stopped") == 1;
			}
			sources.put(key, s);
			sourceById.put(s.id, s);
		}
		return s;
	}

	/** Today's registration source with that id (ids are derived from the day and the office or doctor). */
	Source sourceById(int id) {
		Source s = sourceById.get(id);
		if (s != null || id / 100000 != (int) (today().toEpochDay() % 1000)) {
			return s;
		}
		int rest = id % 100000;
		JsonObject owner = rest > 50000 ? doctor(rest - 50000) : office(rest);
		if (owner == null) {
			return null;
		}
		return source(num(owner, "hid"), num(owner, "fid"), rest > 50000 ? rest - 50000 : 0, today());
	}

	/** The appointment slot with that id within the booking window, or null. */
	Slot slotById(int id) {
		Slot s = slotById.get(id);
		int owner = id % 1000000 / 20;
		int index = id % 20;
		JsonObject o = owner > 5000 ? doctor(owner - 5000) : office(owner);
		if (s != null || o == null || index > 12) {
			return s;
		}
		for (LocalDate day : window()) {
			if (day.toEpochDay() % 1000 == id / 1000000) {
				slots(num(o, "fid"), owner > 5000 ? owner - 5000 : 0, day, index < 7 ? "上午" : "下午");
			}
		}
		return slotById.get(id);
	}

	/** True when the office (did 0) or doctor holds an appointment session that day. */
	boolean hasSchedule(int fid, int did, LocalDate date, String session) {
		if (did == 0) {
			JsonObject o = office(fid);
			return o != null && num(o, "apptOffice") == 1;
		}
		JsonObject d = doctor(did);
		if (d == null || num(d, "reserve") != 1) {
			return false;
		}
		boolean day = false;
		for (JsonElement e : d.getAsJsonArray("days")) {
			day |= e.getAsInt() == date.getDayOfWeek().getValue();
		}
		boolean ses = false;
		for (JsonElement e : d.getAsJsonArray("sessions")) {
			ses |= e.getAsString().equals(session);
		}
		return day && ses;
	}

	static final String[] SESSIONS = { "上午", "下午" };

	List<LocalDate> window() {
		List<LocalDate> out = new ArrayList<LocalDate>();
		for (int i = 1; i <= num(settings, "bookingDays"); i++) {
			out.add(today().plusDays(i));
		}
		return out;
	}

	/** Every slot of a schedule (created on first sight; the id is derived from the day, the owner and the time). */
	List<Slot> slots(int fid, int did, LocalDate date, String session) {
		List<Slot> out = new ArrayList<Slot>();
		if (!hasSchedule(fid, did, date, session)) {
			return out;
		}
		JsonObject o = office(fid);
		LocalTime start = "上午".equals(session) ? LocalTime.of(8, 0) : LocalTime.of(14, 30);
		LocalTime end = "上午".equals(session) ? LocalTime.of(11, 30) : LocalTime.of(17, 30);
		int index = "上午".equals(session) ? 0 : 7;
		for (LocalTime t = start; t.isBefore(end); t = t.plusMinutes(30), index++) {
			String range = t + "-" + t.plusMinutes(30);
			String key = fid + ":" + did + ":" + date + ":" + range;
			Slot s = slots.get(key);
			if (s == null) {
				s = new Slot();
				s.id = (int) (date.toEpochDay() % 1000) * 1000000 + (did > 0 ? 5000 + did : fid) * 20 + index;
				s.hid = num(o, "hid");
				s.fid = fid;
				s.did = did;
				s.date = date;
				s.session = session;
				s.range = range;
				s.fee = did == 0 ? dbl(o, "apptFee") : doctorFee(doctor(did));
				s.capacity = did == 0 ? num(o, "slotCap") : num(doctor(did), "slotCap");
				slots.put(key, s);
				slotById.put(s.id, s);
			}
			out.add(s);
		}
		return out;
	}

	boolean hasRoom(int fid, int did, LocalDate date, String session) {
		for (Slot s : slots(fid, did, date, session)) {
			if (s.taken < s.capacity) {
				return true;
			}
		}
		return false;
	}

	/** Queue of an office (did 0) or doctor for a day: {last number, current number, minutes each}. */
	int[] queue(int fid, int did, LocalDate date) {
		JsonObject o = office(fid);
		int minutes = num(o, "minutes");
		int walkin = did == 0 ? num(o, "walkin") : num(o, "walkin") / 2;
		List<Integer> list = queueSerials.get(fid + ":" + did + ":" + date);
		int last = walkin + (list == null ? 0 : list.size());
		LocalTime open = LocalTime.parse(str(o, "queueOpen"));
		long passed = java.time.Duration.between(date.atTime(open), now()).toMinutes();
		int current = (int) Math.max(0, Math.min(last, passed < 0 ? 0 : passed / minutes));
		return new int[] { last, current, minutes };
	}

	void assignSerial(Reg reg) {
		String key = reg.fid + ":" + reg.did + ":" + reg.created.toLocalDate();
		List<Integer> list = queueSerials.get(key);
		if (list == null) {
			list = new ArrayList<Integer>();
			queueSerials.put(key, list);
		}
		list.add(reg.id);
		int[] q = queue(reg.fid, reg.did, reg.created.toLocalDate());
		reg.serial = q[0];
		LocalTime open = LocalTime.parse(str(office(reg.fid), "queueOpen"));
		reg.orderTime = DM.format(reg.created.toLocalDate().atTime(open).plusMinutes((long) (reg.serial - 1) * q[2]));
	}

	/** Lazily expires an unpaid locked registration whose deadline passed. */
	void expire(Reg r) {
		if (r.status == 1 && r.deadline != null && now().isAfter(r.deadline)) {
			r.status = 5;
			release(r);
		}
	}

	void release(Reg r) {
		if (r.placeTaken) {
			Source s = sourceById(r.sourceId);
			if (s != null) {
				s.taken--;
			}
			r.placeTaken = false;
		}
	}

	/** Rolls a booked appointment whose day has passed to "expired". */
	void roll(Order o) {
		if ((o.state == 1 || o.state == 7 || o.state == 8) && o.date.isBefore(today())) {
			o.state = 2;
		}
	}
}
