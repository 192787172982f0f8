/*
 * Builds the Capacidade table on the DescFisica page: 34 fixed component rows, each with a numeric
 * id, a name, a unit, and pre-project and post-project capacity cells checked with
 * CFLib.VLD_VALOR. The constructor fills all fixed text. It stops early, with started still unset,
 * when the page is not registered. validar adds one message when the tourism flag is on, the CAE
 * is outside three listed prefixes, and the table is empty.
 */
package fme;

class CBTabela_Capacidade extends CBTabela {

  @Override
  public String getPagina() { return "DescFisica"; }

  /**
   * Page that owns the JTable and scroll pane used by this table.
   */
  Frame_DescFisica P09;

  CBTabela_Capacidade() {

    // tag is set before the page lookup, so it holds even when the constructor returns early.
    tag = "Capacidade";
    P09 = (Frame_DescFisica) fmeApp.Paginas.getPage("DescFisica"); if (P09 == null) return;
    // Reached only when the page exists.
    started = true;

    cols = new CHTabColModel[5];

    cols[0] = new CHTabColModel("codigo", "Id", true, false, false, null);
    cols[1] = new CHTabColModel("design", "Componentes", true, false, true, null);
    cols[2] = new CHTabColModel("unidade", "Unidade", false, false, true, null);
    // Both capacity columns use the same validator, CFLib.VLD_VALOR.
    cols[3] = new CHTabColModel("pre_proj", "Capacidade Pré-Projeto", true, true, true, CFLib.VLD_VALOR);
    cols[4] = new CHTabColModel("pos_proj", "Capacidade Pós-Projeto", true, true, true, CFLib.VLD_VALOR);

    // Creates 34 rows, matching the 34 names and units written below (indices 0–33).
    init_dados(34);

    init_handler(P09.getJTable_Capacidade());
    P09.getJTable_Capacidade().addKeyListener(new TableKeyListener(this));

    // The handler width is set two less than the scroll pane width.
    handler.width = P09.getJScrollPane_Capacidade().getWidth()-2;

    // The shares passed to set_col_text total 1.0 over columns 1–4 (0.3 + 0.2 + 0.25 + 0.25);
    // column 0 gets none.
    handler.set_col_text(1, 0.3, null);
    handler.set_col_text(2, 0.2, "C");
    handler.set_col_text(3, 0.25, "R");
    handler.set_col_text(4, 0.25, "R");

    // Column 0, the numeric id, is the key column.
    keyCol = 0;

    // Numbers the rows from 1 rather than 0: row 0 gets "1" and row 33 gets "34", so the ids
    // follow any change to the row count.
    for (int i=0; i<dados.size(); i++) ((String[])dados.elementAt(i))[0] = Integer.toString(i+1);

    ((String[])dados.elementAt(0))[1] = "Quartos Simples";
    ((String[])dados.elementAt(1))[1] = "Quartos Duplos";
    ((String[])dados.elementAt(2))[1] = "Quartos Triplos";
    ((String[])dados.elementAt(3))[1] = "Suites";
    ((String[])dados.elementAt(4))[1] = "Apartamentos T0";
    ((String[])dados.elementAt(5))[1] = "Apartamentos T1";
    ((String[])dados.elementAt(6))[1] = "Apartamentos T2";
    ((String[])dados.elementAt(7))[1] = "Outros Apartamentos";
    ((String[])dados.elementAt(8))[1] = "Moradias";
    ((String[])dados.elementAt(9))[1] = "Bungalows";
    ((String[])dados.elementAt(10))[1] = "Bares";
    ((String[])dados.elementAt(11))[1] = "Esplanadas";
    ((String[])dados.elementAt(12))[1] = "Snack-Bares";
    ((String[])dados.elementAt(13))[1] = "Restaurantes";
    ((String[])dados.elementAt(14))[1] = "Discotecas";
    ((String[])dados.elementAt(15))[1] = "Salas Polivalentes";
    ((String[])dados.elementAt(16))[1] = "Salas de Congressos";
    ((String[])dados.elementAt(17))[1] = "Salas de Reuniões";
    ((String[])dados.elementAt(18))[1] = "Campos de Golfe";
    ((String[])dados.elementAt(19))[1] = "Picadeiros";
    ((String[])dados.elementAt(20))[1] = "Mini-Golfe";
    ((String[])dados.elementAt(21))[1] = "Campos de Ténis";
    ((String[])dados.elementAt(22))[1] = "Piscinas";
    ((String[])dados.elementAt(23))[1] = "Ginásios";
    ((String[])dados.elementAt(24))[1] = "Sauna";
    ((String[])dados.elementAt(25))[1] = "Banho Turco";
    ((String[])dados.elementAt(26))[1] = "Jacuzzi";
    ((String[])dados.elementAt(27))[1] = "Squash";
    ((String[])dados.elementAt(28))[1] = "Gabinetes de Tratamento";
    ((String[])dados.elementAt(29))[1] = "Salas de Internet";
    ((String[])dados.elementAt(30))[1] = "Campos de Jogos";
    ((String[])dados.elementAt(31))[1] = "Campos de Futebol";
    ((String[])dados.elementAt(32))[1] = "Parques Infantis";
    ((String[])dados.elementAt(33))[1] = "Lojas";

    ((String[])dados.elementAt(0))[2] = "Nº";
    ((String[])dados.elementAt(1))[2] = "Nº";
    ((String[])dados.elementAt(2))[2] = "Nº";
    ((String[])dados.elementAt(3))[2] = "Nº";
    ((String[])dados.elementAt(4))[2] = "Nº";
    ((String[])dados.elementAt(5))[2] = "Nº";
    ((String[])dados.elementAt(6))[2] = "Nº";
    ((String[])dados.elementAt(7))[2] = "Nº";
    ((String[])dados.elementAt(8))[2] = "Nº";
    ((String[])dados.elementAt(9))[2] = "Nº";
    ((String[])dados.elementAt(10))[2] = "Nº lugares";
    ((String[])dados.elementAt(11))[2] = "Nº lugares";
    ((String[])dados.elementAt(12))[2] = "Nº lugares";
    ((String[])dados.elementAt(13))[2] = "Nº lugares";
    ((String[])dados.elementAt(14))[2] = "Nº lugares";
    ((String[])dados.elementAt(15))[2] = "Nº lugares";
    ((String[])dados.elementAt(16))[2] = "Nº lugares";
    ((String[])dados.elementAt(17))[2] = "Nº lugares";
    ((String[])dados.elementAt(18))[2] = "Nº buracos";
    ((String[])dados.elementAt(19))[2] = "Nº";
    ((String[])dados.elementAt(20))[2] = "Nº";
    ((String[])dados.elementAt(21))[2] = "Nº";
    ((String[])dados.elementAt(22))[2] = "Nº";
    ((String[])dados.elementAt(23))[2] = "Nº";
    ((String[])dados.elementAt(24))[2] = "Nº";
    ((String[])dados.elementAt(25))[2] = "Nº";
    ((String[])dados.elementAt(26))[2] = "Nº";
    ((String[])dados.elementAt(27))[2] = "Nº";
    ((String[])dados.elementAt(28))[2] = "Nº";
    ((String[])dados.elementAt(29))[2] = "Nº";
    ((String[])dados.elementAt(30))[2] = "Nº";
    ((String[])dados.elementAt(31))[2] = "Nº";
    ((String[])dados.elementAt(32))[2] = "Nº";
    ((String[])dados.elementAt(33))[2] = "Nº";
  }

  /**
   * Returns the list it was given, or a new one, so one list can collect messages from several
   * tables.
   */
  CHValid_Grp validar(CHValid_Grp err_list) {

    // Creates a group named "Capacidade" only when no list is passed in. The check that follows
    // fires when turismo is "1", the CAE starts with none of "791", "799" or "77110", and
    // isEmpty() is true. For example, CAE "79110" is exempt through its "791" prefix, while
    // "55111" with an empty table gets the "capacidade" message.
    if (err_list==null) err_list=new CHValid_Grp(this, "Capacidade");

    // Check for no capacity on most CAEs
    if (CBData.turismo.equals("1") && !CBData.cae.startsWith("791") && !CBData.cae.startsWith("799")
      && !CBData.cae.startsWith("77110") && isEmpty()) err_list.add_msg(new CHValid_Msg("capacidade", "%o"));

    // When no condition matches, the list comes back without a new message.
    return err_list;
  }

}
