package jp.co.valvilio.sdtd.user;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 複数行のログをまとまりとしてグルーピングし, まとまりの終了時に一括で出力するクラス.
 * verboseが無効の場合はエラーレベルのログのみ出力される.
 * <p/>
 * 各関数はThreadLocalの状態オブジェクトにもとづいて処理を行うため, このオブジェクトを利用するクラスは
 * 必ず単一スレッド内でこのオブジェクトを操作しなければならない.
 */
public final class UserLog {
	/**
	 * ログレベルの設定.
	 * true = すべてのログを出力
	 * false = エラーレベルのログのみ出力
	 */
	public static boolean verbose = false;

	/**
	 * スレッドローカル変数へのハンドル.
	 */
	private static ThreadLocal<LogState> states = new ThreadLocal<LogState>() {
		// Each thread gets its own state, so depth and pending entries from one thread never mix
		// with another's; the synchronized methods do not share state across threads.
		@Override
		protected LogState initialValue() {
			return new LogState();
		}
	};

	/**
	 * ログのまとまりを開始する.
	 * まとまり内での2回目以降の開始はネストとして解釈される.
	 */
	public static synchronized void beginSection() {
		LogState state = states.get();
		// No upper bound is kept; every beginSection needs a matching endSection or entries stay
		// buffered on this thread indefinitely.
		state.depth++;
	}

	/**
	 * エラーログを出力する.
	 * もし開始されたログのまとまりがなければ即座に出力される.
	 *
	 * @param tag       ログタグ
	 * @param error     エラーメッセージ
	 * @param throwable スローカブル
	 */
	public static synchronized void logError(String tag, String error, Throwable throwable) {
		// エラーログの場合も一応このまとまりに追加します
		LogState state = states.get();
		// The error is queued like any other entry, so inside an open section it waits for the
		// outermost endSection instead of printing at once.
		state.entries.add(new LogEntry(true, tag, error, throwable));
		flush(state);
	}

	/**
	 * デバッグログを出力する. まとまりが開始されている場合は出力が保留される.
	 *
	 * @param tag    ログタグ
	 * @param format ログの書式
	 * @param args   変数群
	 */
	public static synchronized void logDebug(String tag, String format, Object... args) {
		LogState state = states.get();
		state.entries.add(new LogEntry(false, tag, format(format, args)));
		flush(state);
	}

	/**
	 * まとまりが終了していれば, このまとまりのログを出力して破棄する.
	 *
	 * @param state 状態オブジェクト
	 */
	private static synchronized void flush(LogState state) {
		// Only the outermost section flushes; at depth 0 a lone entry is printed immediately, and
		// an empty list prints nothing, not even the total line.
		if (state.depth != 0 || state.entries.size() == 0) {
			return;
		}

		// Deltas start from the first entry, so it shows +0 and each later printed line shows
		// milliseconds since the previous printed one; entries filtered out do not advance prev.
		long prev = state.entries.get(0).timestamp;
		for (LogEntry entry : state.entries) {
			if (verbose || entry.isError) {
				long time = entry.timestamp;
				// Long tags keep their last 15 characters, e.g. a 20-character tag drops its first
				// 5, so the right-hand part stays visible in the fixed-width column.
				String tag = entry.tag.length() > 15 ? entry.tag.substring(entry.tag.length() - 15) : entry.tag;
				String messageFormat = "(+%-4d) [%15s] %s";
				String message = String.format(Locale.ENGLISH, messageFormat, time - prev, tag, entry.message);
				if (entry.isError) {
					if (entry.throwable != null) {
						Log.e("userlog", message, entry.throwable);
					} else {
						Log.e("userlog", message);
					}
				} else if (verbose) {
					Log.d("userlog", message);
				}

				prev = time;
			}
		}

		if (verbose) {
			String totalFormat = " --- Total: %d ms";
			// Total runs from the first entry up to now, so it includes time spent after the last
			// entry until the section closed.
			String totalMessage = String.format(Locale.ENGLISH, totalFormat, SystemClock.elapsedRealtime() - state.entries.get(0).timestamp);
			Log.d("userlog", totalMessage);
		}

		// Clearing after printing keeps the next section's deltas and total from starting at an
		// old timestamp.
		state.entries.clear();
	}

	/**
	 * ログのまとまりを終了する.
	 * ネストを行った場合, 正しい回数呼ぶことが必要となる.
	 */
	public static synchronized void endSection() {
		LogState state = states.get();
		state.depth--;
		// An unmatched endSection is clamped back to 0 so later sections still balance; the
		// pending entries are then flushed as usual.
		if (state.depth < 0) {
			state.depth = 0;
			Log.e("userlog", "Log was not started");
		}
		flush(state);
	}

	/**
	 * フォーマット付きエラーログを出力する.
	 * もし開始されたログのまとまりがなければ即座に出力される.
	 *
	 * @param tag    ログタグ
	 * @param format エラー書式
	 * @param args   変数
	 */
	public static synchronized void logErrorFormatted(String tag, String format, Object... args) {
		LogState state = states.get();
		state.entries.add(new LogEntry(true, tag, format(format, args)));
		flush(state);
	}

	/**
	 * フォーマットを行う.
	 *
	 * @param format フォーマット書式
	 * @param args   パラメーター群
	 * @return フォーマット済み文字列
	 */
	private static String format(String format, Object... args) {
		// A fixed locale keeps number formatting the same whatever the device language is.
		return String.format(Locale.ENGLISH, format, args);
	}

	/**
	 * ログ状態オブジェクト.
	 */
	static final class LogState {
		/**
		 * @see UserLog#beginSection()
		 */
		int depth = 0;

		/**
		 * このまとまりに対して追加されたエントリ一覧.
		 */
		List<LogEntry> entries = new ArrayList<>();
	}

	/**
	 * 実際のログのエントリ.
	 */
	static final class LogEntry {
		/**
		 * タグ.
		 */
		String tag;

		/**
		 * ログメッセージ.
		 */
		String message;

		/**
		 * スローカブル.
		 */
		Throwable throwable;

		/**
		 * 作成された時刻.
		 */
		long timestamp;

		/**
		 * エラーかどうか.
		 */
		boolean isError;

		/**
		 * コンストラクタ.
		 *
		 * @param isError エラーかどうか
		 * @param tag     ログタグ
		 * @param message ログメッセージ
		 */
		public LogEntry(boolean isError, String tag, String message) {
			this(isError, tag, message, null);
		}

		/**
		 * コンストラクタ.
		 *
		 * @param isError   エラーかどうか
		 * @param tag       ログタグ
		 * @param message   ログメッセージ
		 * @param throwable スローカブル
		 */
		public LogEntry(boolean isError, String tag, String message, Throwable throwable) {
			this.tag = tag;
			this.message = message;
			this.throwable = throwable;
			// elapsedRealtime is monotonic, so deltas stay correct even if the wall clock is
			// changed while a section is open.
			this.timestamp = SystemClock.elapsedRealtime();
			this.isError = isError;
		}
	}
}
