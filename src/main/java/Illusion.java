/*
 * Builds a window with two blinking panels side by side, one starting on a white background and
 * one on black. Each panel flashes on its own thread.
 */
import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;

public class Illusion extends JFrame {
	BlinkerJPanel leftPanel;
	BlinkerJPanel rightPanel;

	int panelWidth = 500; // パネルの幅
	int panelHeight = 500; // パネルの高さ
	int blinkingTime = 1000; // 点滅の時間
	
	public Illusion() {
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); // デフォルトの動作指定
		leftPanel = new BlinkerJPanel(Color.WHITE, blinkingTime, panelWidth,panelHeight);
		rightPanel = new BlinkerJPanel(Color.BLACK, blinkingTime, panelWidth, panelHeight);

		// Each thread runs its panel's endless loop, repainting every blinkingTime milliseconds,
		// here once per second.
		Thread leftPanelThread = new Thread(leftPanel);
		Thread rightPanelThread = new Thread(rightPanel);

		leftPanelThread.start(); // それぞれ点滅させる
		rightPanelThread.start();

		// WEST keeps the left panel at its preferred width while CENTER takes the rest. pack then
		// sizes the frame to fit both.
		this.add(leftPanel, BorderLayout.WEST);
		this.add(rightPanel, BorderLayout.CENTER);

		this.pack(); // 中身のサイズにあわせる
		this.setVisible(true); // 表示
	}

	public static void main(String[] args) {
		new Illusion();
	}
}
