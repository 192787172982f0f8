/*
 * Shared look constants used across pages: Tahoma fonts in five styles, two borders, label colours
 * for active and inactive fields, and small row-button icons drawn when the class loads. It also
 * holds the import service address and its on/off flag, which fmeApp.iniciar sets from
 * configuration.
 */
package fme;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.border.Border;

// Constantes comuns: letras, bordas, cores, icones e parametros do servidor
class fmeComum {
    static String title = "SI Qualificação PME - Projetos Conjuntos";

    static Font letra = new Font("Tahoma", Font.PLAIN, 11);
    static Font letra_bold = new Font("Tahoma", Font.BOLD, 11);
    static Font letra_italico = new Font("Tahoma", Font.ITALIC, 11);
    static Font letra_pequena = new Font("Tahoma", Font.PLAIN, 9);
    static Font letra_titulo = new Font("Tahoma", Font.BOLD, 14);

    static Border blocoBorder = BorderFactory.createEtchedBorder();
    static Border fieldBorder = BorderFactory.createLineBorder(Color.GRAY);

    static Color color_1 = Color.BLACK;     // label de campo ativo
    static Color color_2 = Color.GRAY;      // label de campo inativo

    // Icones dos botoes de linhas (desenhados, sem imagens)
    static Icon novaLinha = icone("+");
    static Icon inserirLinha = icone(">");
    static Icon apagarLinha = icone("-");
    static Icon copiarLinha = icone("=");
    static Icon subirLinha = icone("^");
    static Icon search = icone("o");

    // Servico de importacao de dados por NIF (ADC): endereco da configuracao (atend_pas); ON quando definido
    static String atend_pas = "";
    static boolean ON = false;

    /**
     * Each icon is a transparent 14 by 14 image drawn in dark blue with an antialiased 2-pixel
     * stroke. "+" is a horizontal and a vertical bar, "-" the horizontal bar alone, ">" and "^"
     * are chevrons, "=" two overlapping squares, and "o" a circle with a handle. Any other string
     * gives a blank icon.
     */
    static Icon icone(String s) {
        BufferedImage img = new BufferedImage(14, 14, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0, 70, 140));
        g.setStroke(new BasicStroke(2));
        if (s.equals("+") || s.equals("-")) g.drawLine(2, 7, 12, 7);
        if (s.equals("+")) g.drawLine(7, 2, 7, 12);
        if (s.equals(">")) g.drawPolyline(new int[]{3, 11, 3}, new int[]{2, 7, 12}, 3);
        if (s.equals("=")) { g.drawRect(2, 2, 7, 7); g.drawRect(5, 5, 7, 7); }
        if (s.equals("^")) g.drawPolyline(new int[]{2, 7, 12}, new int[]{11, 3, 11}, 3);
        if (s.equals("o")) { g.drawOval(2, 2, 7, 7); g.drawLine(9, 9, 12, 12); }
        // Disposing releases the graphics context, while the image stays usable by the icon.
        g.dispose();
        return new ImageIcon(img);
    }
}
