/*
 * Sets a vertical scroll offset to 0.9 when action reaches scene 3160, then lowers it on each
 * timer call and repaints until it stops being positive.
 */
import jp.calberia.free.TUAVG;

/**
 * 縦スクロールを行う TUAVG
 */
public class wg extends TUAVG {

    /*
     * 開始
     */
    @Override
    public void start() {
        super.start();
    }

    /*
     * タイマ処理
     */
    public void timer() {
        if (m_tui != null) {
            // 縦スクロール
            if (m_tui.m_sy > 0.0f) {
                // Starting from 0.9, about 450 calls bring it to zero or just below.
                m_tui.m_sy -= 0.002f;
                repaint();
            }
        }
    }

    /*
     * アクション処理
     */
    @Override
    public void action(Object o) {
        super.action(o);

        // シーン別処理
        switch (m_scene) {
            case 3160: // スクロール開始位置を設定
                m_tui.m_sy = 0.9f;
                break;
        }
    }

}
