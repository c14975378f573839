package jp.calberia.free.tugame;

/**
 * キー入力を登録されたTUFocusへ順に渡すクラスです。
 */
public class TUMain {
	static TUList<TUFocus> s_focus = new TUList<TUFocus>();

	/**
	 * キー入力を受け取るTUFocusを追加します。
	 * 最後に追加されたものがキー入力を最初に受け取ります
	 * @param focus キー入力を受け取りたいTUFocus
	 */
	public static void addFocus(TUFocus focus) {
		TUMain.s_focus.add(focus);
	}
	
	/**
	 * focusを一度取り除いてから追加し、キー入力を最初に受け取るようにします。
	 * @see #addFocus(TUFocus)
	 * @param focus キー入力を受け取りたいTUFocus
	 */
	public static void setFocus(TUFocus focus) {
		// 既に登録されていれば取り除いて末尾に追加し直す
		removeFocus(focus);
		addFocus(focus);
	}
	
	/**
	 * 指定されたTUFocusのフォーカスを解除します。
	 * 追加されていないTUFocusをremoveしても無視されます
	 * @param focus フォーカスを解除するTUFocus
	 */
	public static void removeFocus(TUFocus focus) {
		// The list holds duplicates, and remove drops only the first equal entry, so a focus added
		// twice through addFocus stays registered.
		TUMain.s_focus.remove(focus);
	}
	
	/**
	 * このメソッドに通知してください。
	 * @return キーを処理した結果、同じキーを他で使用されては困る場合はtrue
	 */
	public static boolean wmKeyPress() {
		// The loop runs from the end, so the focus added last is asked first. The first one that
		// returns true stops the delivery to the rest.
		for(int i = s_focus.size()-1;i >= 0; i --) {
			if(s_focus.get(i).wmKeyPress()) {
				return true;
			}
		}
		return false;
	}
}
