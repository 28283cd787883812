package radiopower.api.tsbotapi;

import static com.github.theholywaffle.teamspeak3.api.ChannelProperty.*;
import static org.junit.Assert.*;

import com.github.theholywaffle.teamspeak3.api.exception.*;
import com.github.theholywaffle.teamspeak3.api.wrapper.*;
import java.util.Map;
import org.junit.*;

public class TSBotAPITest {

	@BeforeClass
	public static void start() throws Exception {
		Process server = new ProcessBuilder("java", "stubs/QueryServer.java", "10011", "serveradmin", "YOUR_PASSWORD").start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		server.getInputStream().read();
		Test.main(new String[] {"127.0.0.1"});
	}

	static Channel channel(String name) {
		return Test.tsBot.api.getChannelByNameExact(name, false);
	}

	@org.junit.Test
	public void sampleBotConnectsUnderItsNicknameAndAWrongPasswordFails() {
		assertEquals("www", Test.tsBot.api.whoAmI().getNickname());
		TSBot tsBot = new TSBot();
		tsBot.setValues(null, "127.0.0.1", 1, 10011, "www", false);
		tsBot.setupBot();
		tsBot.setUserandPassword("serveradmin", "wrong");
		assertThrows(TS3Exception.class, tsBot::connect);
	}

	@org.junit.Test
	public void channelsAreCreatedEditedAndDeleted() {
		MiscAPI miscAPI = new MiscAPI(Test.tsBot);
		miscAPI.createChannel("semi", CreationType.SEMI_PERMANENT, 0, null, "topic");
		miscAPI.createChannel("options", Map.of(CHANNEL_MAXCLIENTS, "5"));
		Channel semi = channel("semi");
		assertEquals("1", semi.get(CHANNEL_FLAG_SEMI_PERMANENT));
		assertEquals("1", semi.get(CHANNEL_FLAG_MAXCLIENTS_UNLIMITED));
		assertEquals(5, channel("options").getMaxClients());
		APIChannel apiChannel = new APIChannel(semi, Test.tsBotAPI);
		apiChannel.edit(CHANNEL_TOPIC, "new");
		apiChannel.edit(Map.of(CHANNEL_NAME, "edited"));
		assertEquals("new", channel("edited").getTopic());
		apiChannel.delete();
		miscAPI.deleteChannel(channel("options").getId(), true);
		assertNull(channel("options"));
		assertThrows(TS3Exception.class, () -> miscAPI.deleteChannel(semi.getId()));
	}
}
