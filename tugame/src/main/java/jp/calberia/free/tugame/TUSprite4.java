package jp.calberia.free.tugame;

/**
 * 4方向に移動するアニメーションスプライトです。
 */
public class TUSprite4 extends TUSpriteAnimation {
	/**
	 * Index 1 is up and has y -1 because screen y grows downward.
	 */
	static int s_iaAngleX [] = {1, 0, -1, 0};
	static int s_iaAngleY [] = {0, -1, 0, 1};
	/** 立ち止まってもアニメーションを停止しない場合はtrue */
	boolean m_bAnimationStop;
	/** 移動方向です。右:0, 上:1, 左:2, 下:3 */
	public int m_iAngle;
	/** 方向別のアニメーションインデックスです */
	int m_iaaAnimation [][];
	/** 移動スピードです */
	public float m_fMoveSpeed;
	
	/**
	 * 4方向の移動が可能なスプライトを作成します。
	 * @param tui キャラチップです
	 * @param x 初期x座標です
	 * @param y 初期y座標です
	 * @param iaaAnimation 方向別のアニメーション順番。0→1→2と繰り返す場合｛｛0, 1, 2｝｝のようにします
	 * @param iAnimationSpeed アニメーションのスピードです
	 */
	public TUSprite4(TUImageChip tui, float x, float y, int iaaAnimation [][], int iAnimationSpeed) {
		super(tui, x, y, iaaAnimation[0], iAnimationSpeed);
		m_iaaAnimation = iaaAnimation;
	}
	
	/**
	 * 現在の方向のx成分を返します
	 * @return 右:1, 左:-1, それ以外:0
	 */
	public int getAngleX() {
		return s_iaAngleX [m_iAngle];
	}
	
	/**
	 * 相手がx方向でどちらにいるかを返します
	 * @return 右:1, 左:-1, 同じ:0
	 */
	public int getAngleX(TUSprite4 s) {
		float x = s.m_x - m_x;
		if(x > 0) {
			return 1;
		} else if(x < 0) {
			return -1;
		} else {
			return 0;
		}
	}
	
	/**
	 * 現在の方向のy成分を返します
	 * @return 上:-1, 下:1, それ以外:0
	 */
	public int getAngleY() {
		return s_iaAngleY [m_iAngle];
	}
	
	/**
	 * 相手がy方向でどちらにいるかを返します
	 * @return 下:1, 上:-1, 同じ:0
	 */
	public int getAngleY(TUSprite4 s) {
		float y = s.m_y - m_y;
		if(y > 0) {
			return 1;
		} else if(y < 0) {
			return -1;
		} else {
			return 0;
		}
	}
	
	@Override
	public void count(int iSpeed) {
		// This is a non-short-circuit OR. Animation runs while moving, or at all times when
		// m_bAnimationStop is true.
		if(m_bAnimationStop|m_fMoveSpeed != 0) {
			super.count(iSpeed);
		}
		
		// 移動します
		m_x += m_fMoveSpeed * getAngleX();
		m_y += m_fMoveSpeed * getAngleY();
	}
	
	public int getAngle4(TUSprite4 s) {
		float x = s.m_x - m_x;
		float y = s.m_y - m_y;
		return getAngle4(x, y);
	}

	/**
	 * 方向は0-3で結果を返します
	 * @return 右:0, 上:1, 左:2, 下：3
	 */
	public static int getAngle4(float xf, float yf) {
		// Ties, including (0,0), go to the horizontal branch, so equal |x| and |y| give 0 or 2.
		if(Math.abs(xf) < Math.abs(yf)) {
			if(yf < 0) {
				return 1;
			} else {
				return 3;
			}
		} else {
			if(xf < 0) {
				return 2;
			} else {
				return 0;
			}
		}
	}
	
	/**
	 * 方向を指定します
	 * @param iAngle 右:0, 上:1, 左:2, 下：3
	 */
	public void setAngle(int iAngle) {
		m_iAngle = iAngle;
		// The current frame index is kept, so every direction's pattern must be at least as long
		// as the current index.
		setAnimation(m_iaaAnimation[iAngle]);
	}
	
	/**
	 * 移動スピードを指定します。
	 * @param fMoveSpeed 移動スピード
	 */
	@Override
	public void setMoveSpeed(float fMoveSpeed) {
		m_fMoveSpeed = fMoveSpeed;
		if(fMoveSpeed == 0 && !m_bAnimationStop) {
			// Back to the first frame, and its chip is shown at once.
			m_iAnimationIndex = 0;
			setChipIndex(m_iaAnimation[m_iAnimationIndex]);
		}
	}
}
