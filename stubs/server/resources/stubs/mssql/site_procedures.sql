-- Stand-in for Microsoft SQL Server: the procedures of a site database, each one statement whose
-- ?1, ?2, ... take the exec's arguments in order (see Databases).

-- @proc usp_pgm_authority  (?1 userid, ?2 program kind '1' mobile, ?3 menu level '2')
select p.pgmid, p.pgmnm, coalesce(a.authority, '00') as authority
  from sypgm01t p
  left join syaut01t a on a.pgmid = p.pgmid and a.userid = ?1
 where p.pgmgbn = ?2 and p.menulvl = ?3 and p.use_yn = 'Y'
 order by p.sortno;

-- @proc uspm_pms_pmpjt02t_s  (?1 branch, ?2 part of project code or name, '%' all, ?3 status '1' in use, '%' all)
select h.pjtcd, h.pjtnm, h.brncd, h.customcd, c.customnm,
       concat(d.itemcd, ' ', d.itemnm) as iteminfo,
       h.status, case h.status when '1' then N'사용' else N'종료' end as statusnm,
       d.itemcd, d.itemnm, d.opercd, o.codenm as opernm
  from pmpjt01t h
  join pmpjt02t d on d.pjtcd = h.pjtcd
  left join bicst01t c on c.customcd = h.customcd
  left join bicod01t o on o.codekind = '350' and o.code = d.opercd
 where h.brncd like ?1
   and (h.pjtcd like concat('%', ?2, '%') or h.pjtnm like concat('%', ?2, '%'))
   and h.status like ?3
 order by h.pjtcd, d.itemcd, d.opercd;

-- @proc uspm_pms_pmmu100_s_prccd  (?1 project, ?2 item, ?3 operation): every process with its result so far
select p.prccd, p.prcnm, p.prckind, k.codenm as prckindnm,
       w.workno, w.wrkstartdt, w.wrkenddt, w.remark
  from pmprc01t p
  left join bicod01t k on k.codekind = '351' and k.code = p.prckind
  left join pmwrk01t w on w.prccd = p.prccd and w.pjtcd = ?1 and w.itemcd = ?2 and w.opercd = ?3
 where p.use_yn = 'Y'
 order by p.sortno;

-- @proc uspm_pms_pmmu100_iu01  (?1 branch, ?2 project, ?3 item, ?4 operation, ?5 process, ?6 start yyyyMMdd, ?7 end yyyyMMdd or '', ?8 remark, ?9 user, ?10 program)
merge into pmwrk01t (brncd, pjtcd, itemcd, opercd, prccd, wrkstartdt, wrkenddt, remark, reguser, regpgm, regdt)
    key (pjtcd, itemcd, opercd, prccd)
    values (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10, current_timestamp);

-- @proc uspm_pms_pmmr900_s  (?1 project code pattern, '%' all)
-- Status of each item of the projects in use: the current process is the latest one (by process
-- order) with a work result; '1' in progress (no end date), 'C' finished, '' not started.
select c.customnm, h.pjtnm, d.itemcd, d.itemnm,
       concat(d.opercd, '. ', o.codenm) as operinfo,
       d.matspecnm, d.matthk, d.material,
       coalesce(p.prcnm, '') as curprcnm,
       case when w.workno is null then '' when coalesce(w.wrkenddt, '') = '' then '1' else 'C' end as curprcstatuscd,
       case when w.workno is null then N'대기' when coalesce(w.wrkenddt, '') = '' then N'진행중' else N'완료' end as curprcstatus,
       case when w.workno is null then '' when coalesce(w.wrkenddt, '') = '' then coalesce(w.wrkstartdt, '') else w.wrkenddt end as curprcdt,
       coalesce((select n.prcnm from pmprc01t n
                  where n.use_yn = 'Y'
                    and n.sortno = (select min(m.sortno) from pmprc01t m where m.use_yn = 'Y' and m.sortno > coalesce(p.sortno, 0))), '') as nextprcnm
  from pmpjt02t d
  join pmpjt01t h on h.pjtcd = d.pjtcd
  left join bicst01t c on c.customcd = h.customcd
  left join bicod01t o on o.codekind = '350' and o.code = d.opercd
  left join pmprc01t p on p.sortno = (select max(p2.sortno) from pmwrk01t w2 join pmprc01t p2 on p2.prccd = w2.prccd
                                       where w2.pjtcd = d.pjtcd and w2.itemcd = d.itemcd and w2.opercd = d.opercd)
  left join pmwrk01t w on w.pjtcd = d.pjtcd and w.itemcd = d.itemcd and w.opercd = d.opercd and w.prccd = p.prccd
 where h.status = '1' and d.pjtcd like ?1
 order by d.pjtcd, d.itemcd, d.opercd;

-- @proc uspm_pms_workcd_s  (?1 program, ?2 branch)
select workcd as code, worknm as codenm
  from pmwcd01t
 where pgmid = ?1 and brncd like ?2 and use_yn = 'Y'
 order by sortno;

-- @proc uspm_pms_pmmu200_i01  (?1 worker, ?2 work date yyyyMMdd, ?3 work type, ?4 kind, ?5 branch, ?6 work time (smallint), ?7 item, ?8 operation, ?9 work code, ?10 content, ?11 remark, ?12 suggestion, ?13 specialty, ?14 user)
insert into pmdia01t (worker, workdt, workgbn, workkind, brncd, worktime, iteminfo, opercd, workcd,
                      workcontent, remark, suggestion, specialty, reguser)
values (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10, ?11, ?12, ?13, ?14);
