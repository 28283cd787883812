// Stand-in for a TeamSpeak 3 server's ServerQuery.
import java.io.*;
import java.net.*;
import java.util.*;

public class QueryServer {

	/**
	 * Kept in one static map shared by all connections, whereas a real TeamSpeak server keeps
	 * channels per virtual server.
	 */
	static Map<String, Map<String, String>> channels = new HashMap<>();
	static int lastId;

	public static void main(String[] args) throws IOException {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
		System.out.println("listening");
		while (true) {
			Socket socket = server.accept();
			new Thread(() -> serve(socket, "login " + args[1] + " " + args[2])).start();
		}
	}

	static void serve(Socket socket, String login) {
		try (Scanner in = new Scanner(socket.getInputStream())) {
			PrintStream out = new PrintStream(socket.getOutputStream());
			out.print("TS3\n\rWelcome\n\r");
			boolean loggedIn = false;
			int sid = 0;
			String nickname = "";
			while (in.hasNextLine()) {
				String line = in.nextLine();
				System.out.println(line);
				Map<String, String> p = new HashMap<>();
				for (String word : line.split(" ")) {
					String[] pair = word.split("=", 2);
					if (pair.length > 1) p.put(pair[0], decode(pair[1]));
				}
				String command = line.split(" ")[0], cid = p.remove("cid"), reply = "", error = "0 msg=ok";
				if (command.equals("login")) loggedIn = line.equals(login);
				else if (loggedIn && command.equals("use")) sid = "1".equals(p.get("sid")) ? 1 : 0;
				if (!loggedIn && !command.equals("quit")) error = "520 msg=invalid\\slogin";
				else if (command.equals("whoami")) reply = "virtualserver_id=" + sid + " client_nickname=" + encode(nickname) + "\n\r";
				else if (command.equals("clientupdate")) nickname = p.getOrDefault("client_nickname", nickname);
				else if (sid != 1 && !command.matches("login|quit")) error = "1024 msg=invalid\\sserverID";
				else if (command.equals("channelcreate")) {
					channels.put("" + ++lastId, p);
					reply = "cid=" + lastId + "\n\r";
				} else if (command.equals("channellist")) {
					Set<String> keys = new HashSet<>();
					channels.values().forEach(properties -> keys.addAll(properties.keySet()));
					for (String id : channels.keySet()) {
						reply += (reply.isEmpty() ? "" : "|") + "cid=" + id;
						for (String key : keys) reply += " " + key + "=" + encode(channels.get(id).getOrDefault(key, ""));
					}
					reply += "\n\r";
				} else if (command.startsWith("channel") && !channels.containsKey(cid)) error = "768 msg=invalid\\schannelID";
				else if (command.equals("channeledit")) channels.get(cid).putAll(p);
				else if (command.equals("channeldelete")) channels.remove(cid);
				out.print(reply + "error id=" + error + "\n\r");
			}
		} catch (IOException e) {
		}
	}

	static String encode(String s) {
		return s.replace("\\", "\\\\").replace("/", "\\/").replace(" ", "\\s").replace("|", "\\p");
	}

	static String decode(String s) {
		return java.util.regex.Pattern.compile("\\\\(.)").matcher(s).replaceAll(m -> m.group(1).replace("s", " ").replace("p", "|").replace("\\", "\\\\"));
	}
}
