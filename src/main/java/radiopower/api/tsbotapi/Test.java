/*
 * Starts a bot from the command line: creates it through the API, configures it, sets login
 * credentials, then connects.
 */
package radiopower.api.tsbotapi;

public class Test {
    public static TSBotAPI tsBotAPI = new TSBotAPI();
    public static TSBot tsBot;

    public static void main(String[] args) {
        tsBotAPI.createBot();

        tsBot = tsBotAPI.getBot();

        // The first command-line argument, when present, replaces the default host name; with no
        // arguments the default is used.
        tsBot.setValues(tsBotAPI, args.length > 0 ? args[0] : "ts.voiceserver.example", 1, 10011, "www", false);

        tsBot.setupBot();

        tsBot.setUserandPassword("serveradmin", "YOUR_PASSWORD");

        tsBot.connect();
    }
}
