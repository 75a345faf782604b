package com.eldato.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

import com.eldato.data.entity.OfficeBase;
import com.eldato.data.entity.Result;
import com.eldato.util.JsonParser;

/**
 * Rules of the data layer that the screens rest on: how a service reply becomes a Result.
 */
public class DataLayerTest {

	@Test
	public void replyThatIsNotJsonGivesNoResult() {
		assertNull(JsonParser.parseResult(2131100106, "<html>not json</html>"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void officeGroupsParseNestedOfficesAndLeaveMissingOnesNull() {
		Result<Object> r = JsonParser.parseResult(2131100135, "{\"stateCode\":8700,\"content\":["
				+ "{\"_id\":1,\"_fname\":\"内科\",\"_hospitalofficecount\":1,\"_hospitaloffice\":[{\"_fid\":11,\"_fname\":\"心内科\"}]},"
				+ "{\"_id\":2,\"_fname\":\"外科\",\"_hospitalofficecount\":3}]}");
		List<OfficeBase> groups = (List<OfficeBase>) r.getContent();
		assertEquals("心内科", groups.get(0).getOffices().get(0).getName());
		// A null child list makes the screen load the children with a second request.
		assertNull(groups.get(1).getOffices());
	}
}
