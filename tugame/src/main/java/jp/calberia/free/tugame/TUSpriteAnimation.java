package jp.calberia.free.tugame;

/** 
 * アニメーションするスプライト画像として利用している場合に便利なクラスです
 */
public class TUSpriteAnimation extends TUSpriteChip {
	/** アニメーション順番 */
	int m_iaAnimation [];
	/** 現在のインデックス */
	int m_iAnimationIndex;
	/** アニメーション経過カウント数 */
	int m_iAnimationCount;
	/**
	 * アニメーションのスピードです。
	 * m_iAnimationCountがこの値に達するごとにアニメーションを1つ進めます。
	 */
	int m_iAnimationSpeed;
	
	/**
	 * アニメーションするスプライトを作成します。
	 * @param tui キャラチップです
	 * @param x 初期x座標です
	 * @param y 初期y座標です
	 * @param iaAnimation アニメーション順番。0→1→2と繰り返す場合｛0, 1, 2｝のようにします
	 * @param iAnimationSpeed アニメーションのスピードです
	 */
	public TUSpriteAnimation(TUImageChip tui, float x, float y, int iaAnimation [], int iAnimationSpeed) {
		super(tui, x, y);
		m_iaAnimation = iaAnimation;
		m_iAnimationSpeed = iAnimationSpeed;
		// iaAnimation must not be empty, or this throws.
		setChipIndex(m_iaAnimation[m_iAnimationIndex]);
	}

	/**
	 * アニメーションタイミングです。表示時刻間隔のタイミングで呼び出してください。
	 * @param iSpeed カウント間隔
	 * */
	public void count(int iSpeed) {
		m_iAnimationCount += iSpeed; 
		// A large iSpeed advances several frames in one call. A speed of 0 or less never leaves
		// the loop.
		while(m_iAnimationCount >= m_iAnimationSpeed) {
			m_iAnimationCount -= m_iAnimationSpeed;
			m_iAnimationIndex ++;
			if(m_iAnimationIndex >= m_iaAnimation.length) {
				m_iAnimationIndex = 0;
			}
			setChipIndex(m_iaAnimation[m_iAnimationIndex]);
		}
	}

	/**
	 * アニメーションパターンを変更します。
	 * @param iaAnimation アニメーション順番
	 */
	public void setAnimation(int iaAnimation []) {
		m_iaAnimation = iaAnimation;
		// The index is not reset, so a shorter pattern can go out of range.
		setChipIndex(m_iaAnimation[m_iAnimationIndex]);
	}
}
