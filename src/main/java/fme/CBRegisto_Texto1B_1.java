/*
 * Binds one text area on a Frame_Texto1B_1 page as a single field named "texto", keeps a
 * remaining-characters label current, and validates the text as required and no longer than a
 * limit. Constructors either look the page up by tag through fmeApp.Paginas or take it directly.
 * If no page is found, initialize is skipped and no field is registered. validar bases the
 * required check on the selected promotor for four tags, while validar_qinv checks the text only
 * when the QInv table has a class code starting with "50".
 */
package fme;

import javax.swing.JTextArea;

class CBRegisto_Texto1B_1 extends CBRegisto
{
	@Override
	public String getPagina(){return tag;}
	String	titulo="";
	Frame_Texto1B_1	P;
	int tab_index=0;
	/**
	 * Upper bound used by the counter label and by validar; the two-argument constructors keep
	 * this default of 32000.
	 */
	int limite=32000;
	
	CBRegisto_Texto1B_1(String _tag, String _titulo)
		{
		tag=_tag;
		P=(Frame_Texto1B_1)(fmeApp.Paginas.getPage(tag));
		if (P==null) return;
		titulo=_titulo;
		initialize();
		}
	CBRegisto_Texto1B_1(String _tag, String _titulo, int _limite)
		{
		limite=_limite;
		tag=_tag;
		P=(Frame_Texto1B_1)(fmeApp.Paginas.getPage(tag));
		if (P==null) return;
		titulo=_titulo;
		initialize();
		}
	/**
	 * tab_index 0 makes validar use CBData.Promotor, while n>0 uses element n-1 of
	 * CBData.ListaCoop.Lista_Promotor.
	 */
	CBRegisto_Texto1B_1(Frame_Texto1B_1 p, String _tag, String _titulo, int idx)
		{
		P=p;
		tag=_tag;
		tab_index=idx;
		if (P==null) return;
		titulo=_titulo;
		initialize();
		}
	void initialize()
		{
		started=true;
		Campos.add( new CHCampo_TextArea("texto", P.getJTextArea_Txt(), this) );
		}
	@Override
	void on_update(String tag)
		{
		CHCampo chc=getByName("texto");
		if (chc instanceof CHCampo_TextArea)
			{
			JTextArea jta=((CHCampo_TextArea)chc).jcomp;
			int n=jta.getText().length();
			// Example: with limite 32000 and 150 characters typed, the label reads "31850/32000";
			// it turns negative once the text is longer than the limit.
			P.jLabel_Count.setText( (limite-n)+"/"+limite );
			}
		}
	CHValid_Grp validar(CHValid_Grp err_list, String cp)
		{
		String tit=titulo; if (cp.length()>0) tit+=cp;
		if (err_list==null) err_list=new CHValid_Grp(this, tit);
		extract();
		
		String erro="Texto demasiado extenso. Por favor, abrevie até "+limite+" caracteres.";
		boolean obrigatorio=true;
		// For these four tags the text becomes optional when the selected promotor's tipo_benef is
		// "310"; for every other tag it is always required.
		if (tag.equals("TxtEvolucao") || tag.equals("TxtProdutos") || tag.equals("TxtEvolucao_N") || tag.equals("TxtProdutos_N"))
			{
			CBRegisto_Promotor promotor=CBData.Promotor;
			if (tab_index>0) promotor=(CBRegisto_Promotor)CBData.ListaCoop.Lista_Promotor.elementAt(tab_index-1);
			if (promotor.getByName("tipo_benef").v.equals("310")) obrigatorio=false;
			}
		if (getByName("texto").isEmpty() && obrigatorio) err_list.add_msg(new CHValid_Msg("texto", "%o"));
		// Length is tested only on non-empty text, so an empty field yields at most the required
		// message.
		if (!getByName("texto").isEmpty() && getByName("texto").v.length()>limite)
			{err_list.add_msg(new CHValid_Msg("texto", erro));}
		return err_list;
		}
	
	CHValid_Grp validar_qinv(CHValid_Grp err_list, String cp)
		{
		String tit=titulo; if (cp.length()>0) tit+=cp;
		if (err_list==null) err_list=new CHValid_Grp(this, tit);
		extract();
		
		boolean existe=false;
		// The scan stops at the first matching class code; if none matches, no message is added,
		// even for empty text.
		for (int i=0; i<CBData.QInv.dados.size(); i++)
			{
			String desp=CBData.QInv.getColValue("classe", i);
			if (desp.length()>0 && desp.startsWith("50")) {existe=true; break;}
			}
		
		if (existe)
			{
			// Here the limit is the fixed 32000, not limite.
			String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
			
			if (getByName("texto").isEmpty()) err_list.add_msg(new CHValid_Msg("texto", "%o"));
			if (!getByName("texto").isEmpty() && getByName("texto").v.length()>32000)
				{err_list.add_msg(new CHValid_Msg("texto", erro));}
			}
		
		return err_list;
		}
	}
