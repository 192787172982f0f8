/*
 * Backs the "Uploads" page with five document slots, each made of four fields sharing a two-digit
 * suffix: aplicavel_NN and upload_NN flags plus file_NN and file_srv_NN text fields, next to a
 * visto checkbox and an observacoes text area. on_update keeps each slot's icon in step with its
 * two flags and empties a slot's file data when its aplicavel flag is cleared. after_open and
 * limpar_registo replay on_update for each upload flag so the icons match loaded or reset values.
 * validar requires the acknowledgment and the uploads for applicable slots, and xmlPrintEnd
 * appends a ListaUploads block grouped by slot suffix.
 */
package fme;

class CBRegisto_Uploads extends CBRegisto
{
	Frame_Uploads	P;
	@Override
	public String getPagina(){return "Uploads";}
	int tab_index=0;

	CBRegisto_Uploads()
		{
		P=(Frame_Uploads)(fmeApp.Paginas.getPage("Uploads"));
		// Without the page, initialize is skipped and no fields are registered.
		if (P==null) return;
		initialize();
		}
	CBRegisto_Uploads(Frame_Uploads p, int idx)
		{
		P=p;
		tab_index=idx;
		initialize();
		}

	void initialize()
		{
		
		tag="Uploads";
		// Gives the page a back-reference to this record.
		P.cbd_uploads=this;
		Campos.add( new CHCampo_Opt("visto", "S", this, P.getJCheckBox_Visto() ) );
		// "S" is the only value in every slot flag group; validar and on_update test these flags
		// against "S" or for emptiness.
		String[] opt_v=new String []{"S"};
		CHCampo_Opt opt_g;
		
		// Every slot registers its four fields under the same two-digit suffix; xml_print_lista
		// groups fields by that suffix, so any added slot must keep this naming.
		opt_g=new CHCampo_Opt("aplicavel_01", opt_v, this); opt_g.addComponent(P.jCheckBox_Aplicavel_1); opt_g.dummy=P.jCheckBox_Aplicavel_1_Clear; Campos.add( opt_g );
		opt_g=new CHCampo_Opt("upload_01", opt_v, this); opt_g.addComponent(P.jCheckBox_Upload_1); opt_g.dummy=P.jCheckBox_Upload_1_Clear; Campos.add( opt_g );
		Campos.add( new CHCampo_Text("file_01", P.jTextField_FileUpld_1, null, this) );
		Campos.add( new CHCampo_Text("file_srv_01", P.jTextField_FileSrvUpld_1, null, this) );

		opt_g=new CHCampo_Opt("aplicavel_02", opt_v, this); opt_g.addComponent(P.jCheckBox_Aplicavel_2); opt_g.dummy=P.jCheckBox_Aplicavel_2_Clear; Campos.add( opt_g );
		opt_g=new CHCampo_Opt("upload_02", opt_v, this); opt_g.addComponent(P.jCheckBox_Upload_2); opt_g.dummy=P.jCheckBox_Upload_2_Clear; Campos.add( opt_g );
		Campos.add( new CHCampo_Text("file_02", P.jTextField_FileUpld_2, null, this) );
		Campos.add( new CHCampo_Text("file_srv_02", P.jTextField_FileSrvUpld_2, null, this) );

		opt_g=new CHCampo_Opt("aplicavel_03", opt_v, this); opt_g.addComponent(P.jCheckBox_Aplicavel_3); opt_g.dummy=P.jCheckBox_Aplicavel_3_Clear; Campos.add( opt_g );
		opt_g=new CHCampo_Opt("upload_03", opt_v, this); opt_g.addComponent(P.jCheckBox_Upload_3); opt_g.dummy=P.jCheckBox_Upload_3_Clear; Campos.add( opt_g );
		Campos.add( new CHCampo_Text("file_03", P.jTextField_FileUpld_3, null, this) );
		Campos.add( new CHCampo_Text("file_srv_03", P.jTextField_FileSrvUpld_3, null, this) );

		opt_g=new CHCampo_Opt("aplicavel_04", opt_v, this); opt_g.addComponent(P.jCheckBox_Aplicavel_4); opt_g.dummy=P.jCheckBox_Aplicavel_4_Clear; Campos.add( opt_g );
		opt_g=new CHCampo_Opt("upload_04", opt_v, this); opt_g.addComponent(P.jCheckBox_Upload_4); opt_g.dummy=P.jCheckBox_Upload_4_Clear; Campos.add( opt_g );
		Campos.add( new CHCampo_Text("file_04", P.jTextField_FileUpld_4, null, this) );
		Campos.add( new CHCampo_Text("file_srv_04", P.jTextField_FileSrvUpld_4, null, this) );

		opt_g=new CHCampo_Opt("aplicavel_05", opt_v, this); opt_g.addComponent(P.jCheckBox_Aplicavel_5); opt_g.dummy=P.jCheckBox_Aplicavel_5_Clear; Campos.add( opt_g );
		opt_g=new CHCampo_Opt("upload_05", opt_v, this); opt_g.addComponent(P.jCheckBox_Upload_5); opt_g.dummy=P.jCheckBox_Upload_5_Clear; Campos.add( opt_g );
		Campos.add( new CHCampo_Text("file_05", P.jTextField_FileUpld_5, null, this) );
		Campos.add( new CHCampo_Text("file_srv_05", P.jTextField_FileSrvUpld_5, null, this) );

		Campos.add( new CHCampo_TextArea("observacoes", P.getJTextArea_Obs(), this) );
		started=true;
		}

	void update_aplicaveis()
		{
		}
	
	CHValid_Grp validar(CHValid_Grp err_list, String cp)
		{
		String titulo="Documentos para Upload"; if (cp.length()>0) titulo+=cp;
		if (err_list==null) err_list=new CHValid_Grp(this, titulo);
		extract();
		
		// The acknowledgment is needed as soon as any one of the five slots is marked applicable;
		// with none applicable, an empty visto passes.
		if ((getByName("aplicavel_01").v.equals("S") || getByName("aplicavel_02").v.equals("S") || getByName("aplicavel_03").v.equals("S") ||
			getByName("aplicavel_04").v.equals("S") || getByName("aplicavel_05").v.equals("S")) && getByName("visto").isEmpty())
			{err_list.add_msg(new CHValid_Msg("visto", "Tomámos conhecimento e declaramos... - %o"));}

		// Example: aplicavel_03 set to "S" with upload_03 not "S" adds the "Documento 3" message;
		// a slot not marked applicable is never checked, whatever its upload flag.
		if (getByName("aplicavel_01").v.equals("S"))
			if (!getByName("upload_01").v.equals("S")){err_list.add_msg(new CHValid_Msg("upload_01", "Documento 1 - Upload Obrigatório"));}
		if (getByName("aplicavel_02").v.equals("S"))
			if (!getByName("upload_02").v.equals("S"))	{err_list.add_msg(new CHValid_Msg("upload_02", "Documento 2 - Upload Obrigatório"));}
		if (getByName("aplicavel_03").v.equals("S"))
			if (!getByName("upload_03").v.equals("S"))	{err_list.add_msg(new CHValid_Msg("upload_03", "Documento 3 - Upload Obrigatório"));}
		if (getByName("aplicavel_04").v.equals("S"))
			if (!getByName("upload_04").v.equals("S"))	{err_list.add_msg(new CHValid_Msg("upload_04", "Documento 4 - Upload Obrigatório"));}
		if (getByName("aplicavel_05").v.equals("S"))
			if (!getByName("upload_05").v.equals("S"))	{err_list.add_msg(new CHValid_Msg("upload_05", "Documento 5 - Upload Obrigatório"));}

		String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
		// observacoes is optional; only its length is limited.
		if (!getByName("observacoes").isEmpty() && getByName("observacoes").v.length()>32000)
			{err_list.add_msg(new CHValid_Msg("observacoes", erro));}

		return err_list;
		}
	void after_open()
		{
		// Only upload tags are replayed, so icons are refreshed from the loaded values without the
		// aplicavel branch clearing any file data.
		on_update("upload_01");
		on_update("upload_02");
		on_update("upload_03");
		on_update("upload_04");
		on_update("upload_05");
		}
	@Override
	void on_update(String tag)
		{
		// Example: for "upload_02" the suffix is "02", so the icon is updated from aplicavel_02
		// and upload_02 together.
		if (tag.startsWith("upload_"))
			{
			String suffix=tag.substring("upload_".length());
			P.update_icon(tag, getByName("aplicavel_"+suffix).v, getByName(tag).v);
			}
		// Clearing an applicability flag wipes that slot's server file name, local file name and
		// upload flag; setting it changes nothing here.
		if (tag.startsWith("aplicavel_"))
			{
			if (getByName(tag).isEmpty())
				{
				String suffix=tag.substring("aplicavel_".length());
				getByName("file_srv_"+suffix).clear();
				getByName("file_"+suffix).clear();
				getByName("upload_"+suffix).clear();
				}
			}
		}
	
	void limpar_registo()
		{
		// Resets upload flags and file names for all five slots but leaves aplicavel, visto and
		// observacoes as they are, then refreshes the icons to show the cleared state.
		getByName("upload_01").setStringValue("");
		getByName("upload_02").setStringValue("");
		getByName("upload_03").setStringValue("");
		getByName("upload_04").setStringValue("");
		getByName("upload_05").setStringValue("");
		getByName("file_01").setStringValue("");
		getByName("file_02").setStringValue("");
		getByName("file_03").setStringValue("");
		getByName("file_04").setStringValue("");
		getByName("file_05").setStringValue("");
		getByName("file_srv_01").setStringValue("");
		getByName("file_srv_02").setStringValue("");
		getByName("file_srv_03").setStringValue("");
		getByName("file_srv_04").setStringValue("");
		getByName("file_srv_05").setStringValue("");
		on_update("upload_01");
		on_update("upload_02");
		on_update("upload_03");
		on_update("upload_04");
		on_update("upload_05");
		}
	
	@Override
	public String xmlPrintEnd()
		{
		String xml=super.xmlPrintEnd()+"\n";
		xml+=xml_print_lista();
		return xml;
		}
	public String xml_print_lista()
		{
		// Each aplicavel_NN field, in Campos order, yields one Reg with id NN holding every field
		// whose tag ends with "_NN", named without that suffix.
		String xml="<ListaUploads>\n";
		for (int i=0; i<Campos.size(); i++)
			{
			String tag=((CHCampo)Campos.elementAt(i)).tag;
			if (tag.startsWith("aplicavel_"))
				{
				// The suffix keeps its leading underscore, so "_03" matches aplicavel_03,
				// upload_03, file_03 and file_srv_03 but no tag that merely ends in "03".
				String suffix=tag.substring(tag.lastIndexOf("_"), tag.length());
				xml+="<Reg>\n";
				xml+="<id>"+suffix.substring(1, suffix.length())+"</id>\n";
				for (int j=0; j<Campos.size(); j++)
					{
					String tag2=((CHCampo)Campos.elementAt(j)).tag;
					if (tag2.endsWith(suffix))
						{
						// Example: "file_srv_03" is cut at its last underscore to "file_srv".
						tag2=tag2.substring(0, tag2.lastIndexOf("_"));
						// The value is looked up by the full original tag, because tag2 has been
						// shortened.
						xml+=_lib.xml_encode(tag2, getByName(((CHCampo)Campos.elementAt(j)).tag).v);
						}
					}
				xml+="</Reg>\n";
				}
			}
		xml+="</ListaUploads>\n";
		return xml;
		}
	}
