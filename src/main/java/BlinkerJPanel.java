/*
 * Draws a panel filled with a gray background and a central disk that a background thread flips
 * between black and white. Dragging the mouse sets the gray from the distance to the panel center.
 * Clicking inside the disk shifts its blink phase.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

// 浮き上がらせるパネル
class BlinkerJPanel extends JPanel implements Runnable, MouseMotionListener {
	Color backgroundColor;
	volatile int tenmetu = 0; // 点滅用
	int sleepTime = 100; // 点滅の速さ
	int width; // 幅
	int height; // 高さ

	public BlinkerJPanel(Color c, int sleepTime, int w, int h) {
		width = w;
		height = h;
		this.backgroundColor = c; // 背景色
		this.sleepTime = sleepTime;
		this.setPreferredSize(new Dimension(w, h));
		this.addMouseMotionListener(this); // マウス監視
		this.addMouseListener(new MouseAdapter(){
			public void mouseClicked (MouseEvent me){
				double mr = getR(me);
				// 円の内側をクリックすると点滅の位相をずらす
				if(mr<50){
					synchronized (BlinkerJPanel.this) {
						tenmetu++;
					}
				}
			}
		}); // マウスクリック監視
	}

	public void mouseMoved(MouseEvent e) {}

	public void mouseDragged(MouseEvent e) {
		// 中心からの距離を背景の明るさにする
		double r = getR(e);
		// Example: a drag at 250,100 in a 500 by 500 panel gives r = 150 and a gray of 150.
		// Distances under 10 become pure black.
		if (r > 255) {
			r = 255;
		} else if (r < 10) {
			r = 0;
		}
		int rgb = (int) r;
		this.backgroundColor = new Color(rgb, rgb, rgb);

		this.repaint(); // 再描画
	}

	double getR(MouseEvent e) {
		double x = width * 0.5 - e.getX();
		double y = height * 0.5 - e.getY();
		return Math.sqrt(x * x + y * y);
	}

	public void run() {
		while (true) {
			synchronized (this) {
				// Toggles between 0 and 1. The lock is the same monitor as the click handler's
				// increment, so the two updates don't interleave.
				tenmetu = (tenmetu + 1) % 2;
			}
			repaint();
			try {
				// Interrupts are swallowed, so the loop never ends.
				Thread.sleep(sleepTime);
			} catch (Exception e) {
			}
		}
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(backgroundColor);
		g.fillRect(0, 0, width, height);
		// Any nonzero value, such as 2 right after a click, paints the disk white.
		if (tenmetu == 0) {
			g.setColor(Color.BLACK);
			g.fillOval(200, 200, 100, 100);
		} else {
			g.setColor(Color.WHITE);
			g.fillOval(200, 200, 100, 100);
		}
	}
}
