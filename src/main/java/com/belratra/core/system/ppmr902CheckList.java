/*
 * Carries one row of seven String values with getters and setters and no checks. Decision,
 * decisionvalue, entrytime and na hold whatever text the caller passes and may be null. Wordno is
 * the one field it shares by name with ppmr902.
 */
package com.belratra.core.system;

public class ppmr902CheckList {
    private String inspcd;
    private String inspnm;
    private String decision;
    private String decisionvalue;
    private String entrytime;
    private String na;
    private String wordno;

    public ppmr902CheckList(){}

    /**
     * Parameter order differs from field order: wordno comes third, before decision, while its
     * field is declared last. Callers must follow this signature rather than the field list, since
     * mixing up String arguments compiles without error.
     */
    public ppmr902CheckList(String inspcd, String inspnm, String wordno, String decision, String decisionvalue, String entrytime, String na) {
        setInspcd(inspcd);
        setInspnm(inspnm);
        setWordno(wordno);
        setDecision(decision);
        setDecisionvalue(decisionvalue);
        setEntrytime(entrytime);
        setNa(na);
    }

    public String getInspcd() {
        return inspcd;
    }

    public void setInspcd(String inspcd) {
        this.inspcd = inspcd;
    }

    public String getInspnm() {
        return inspnm;
    }

    public void setInspnm(String inspnm) {
        this.inspnm = inspnm;
    }

    public String getDecision() {
        return decision;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    public String getDecisionvalue() {
        return decisionvalue;
    }

    public void setDecisionvalue(String decisionvalue) {
        this.decisionvalue = decisionvalue;
    }

    public String getEntrytime() {
        return entrytime;
    }

    public void setEntrytime(String entrytime) {
        this.entrytime = entrytime;
    }

    public String getNa() {
        return na;
    }

    public void setNa(String na) {
        this.na = na;
    }

    public String getWordno() {
        return wordno;
    }

    public void setWordno(String wordno) {
        this.wordno = wordno;
    }
}
