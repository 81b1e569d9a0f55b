/*
 * Stand-in for the studio's rank and purchase-report server (www.rank-server.example:8080/webgame/),
 * which cannot be had: a small HTTP server on this machine. The game is pointed at it with the system
 * property miner.server (see Miner.GameCode.Net_XY.GetServer), e.g. -Dminer.server=127.0.0.1:8080/webgame/
 *   score_up.php?gtw=GAME&name=NAME&score=N&mid=ID  stores a score for that mini-game
 *   rank_gate.php?gtw=GAME                          an HTML page of that game's scores, best first
 *   pay_report.php?gid=G&tid=TRANSACTION&mid=ID     records a finished purchase
 */
package rankserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankServer {
	static final String PATH = "/webgame/";

	final HttpServer mServer;
	// 每个小游戏的成绩：gtw -> {名字, 分数}
	final Map<String, List<Object[]>> mScores = new HashMap<>();
	// 收到的支付报告：{gid, tid, mid}
	public final List<String[]> mPayments = new ArrayList<>();

	// port 0: any free port
	public RankServer(int port) throws IOException {
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mServer.createContext(PATH + "score_up.php", ex -> {
			Map<String, String> q = Query(ex);
			String game = q.get("gtw"), name = q.get("name"), score = q.get("score");
			if (game == null || name == null || score == null || !score.matches("\\d+")) {
				Answer(ex, 400, "text/plain", "BAD");
				return;
			}
			synchronized (mScores) {
				mScores.computeIfAbsent(game, k -> new ArrayList<>()).add(new Object[] { name, Integer.valueOf(score) });
			}
			Answer(ex, 200, "text/plain", "OK");
		});
		mServer.createContext(PATH + "rank_gate.php", ex -> {
			String game = Query(ex).get("gtw");
			List<Object[]> list;
			synchronized (mScores) {
				list = new ArrayList<>(mScores.getOrDefault(game, new ArrayList<>()));
			}
			list.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
			StringBuilder page = new StringBuilder("<html><body><h1>Rank: game " + Html(game) + "</h1><ol>\n");
			for (Object[] e : list) {
				page.append("<li>").append(Html((String) e[0])).append(" ").append(e[1]).append("</li>\n");
			}
			Answer(ex, 200, "text/html", page.append("</ol></body></html>\n").toString());
		});
		mServer.createContext(PATH + "pay_report.php", ex -> {
			Map<String, String> q = Query(ex);
			String tid = q.get("tid");
			if (tid == null || tid.isEmpty()) {
				Answer(ex, 400, "text/plain", "BAD");
				return;
			}
			synchronized (mPayments) {
				mPayments.add(new String[] { q.get("gid"), tid, q.get("mid") });
			}
			Answer(ex, 200, "text/plain", "OK");
		});
		mServer.start();
	}

	// the value for the miner.server setting
	public String GetAddress() {
		return "127.0.0.1:" + mServer.getAddress().getPort() + PATH;
	}

	public void Stop() {
		mServer.stop(0);
	}

	static Map<String, String> Query(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		return q;
	}

	static String Html(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static void Answer(HttpExchange ex, int code, String type, String body) throws IOException {
		byte[] b = body.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(code, b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}

	// java rankserver.RankServer [port]   (default 8080)
	public static void main(String[] args) throws IOException {
		RankServer server = new RankServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Rank server stand-in on http://" + server.GetAddress()
				+ "  (start the game with -Dminer.server=" + server.GetAddress() + ")");
	}
}
